/*
 * A pager adapter that shows a swipeable series of images, one page per string in the list. Each
 * page is inflated from pagger_item, its image is loaded through Glide, and the page view is added
 * to the container and returned as the page key. destroyItem removes that same view, and
 * isViewFromObject matches pages by identity.
 */
package com.rentedex.ui.buyer.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.rentedex.R;

import java.util.ArrayList;

public class ImageViewPagger extends PagerAdapter {
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> images;

    public ImageViewPagger(Activity mActivity, ArrayList<String> images) {
        this.mActivity = mActivity;
        this.mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = images;
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the views returned by instantiateItem, so the root of pagger_item must be
        // a LinearLayout or this cast throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pagger_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        Glide.with(mActivity)
                .load(images.get(position))
                .into(imageView);
        // The pager adapter must add the page view to the container itself; the pager does not do
        // it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added; the same LinearLayout cast applies.
        container.removeView((LinearLayout) object);
    }
}
