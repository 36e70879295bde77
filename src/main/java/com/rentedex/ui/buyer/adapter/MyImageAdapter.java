/*
 * Supplies a ViewPager with one image page per Product_images entry, loading each page's image
 * through Glide with a product_detail placeholder while it loads.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.ui.buyer.model.Product_images;

import java.util.ArrayList;

public class MyImageAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Product_images> images;

    // constructor
    public MyImageAdapter(Context context, ArrayList<Product_images> image) {
        this.context = context;
        this.images = image;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View myImageLayout = inflater.inflate(R.layout.image_slide, view, false);
        ImageView myImage = myImageLayout.findViewById(R.id.image);
        Glide.with(context).load(images.get(position).getImage())
                .apply(new RequestOptions().placeholder(R.drawable.product_detail)).into(myImage);
        view.addView(myImageLayout, 0);
        // The page view itself is returned as the pager's key object, so isViewFromObject can
        // match it by equality and destroyItem can remove it directly from the container.
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
