/*
 * Pager adapter that builds one page per product image, each an inflated image_slide layout whose
 * image view is filled by Glide with a product placeholder while loading. The page view itself is
 * returned as the page object, which is why isViewFromObject compares the two directly and
 * destroyItem removes it from the container. An empty list gives zero pages.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.ui.seller.model.Product_images;

import java.util.ArrayList;

public class MyImageAdapter extends PagerAdapter {

    private ArrayList<Product_images> images;
    private LayoutInflater inflater;
    private Context context;

    public MyImageAdapter(Context context, ArrayList<Product_images> images) {
        this.context = context;
        this.images = images;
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
        // The page is inflated without attaching and then added by hand below, as a pager adapter
        // must add its own pages.
        View myImageLayout = inflater.inflate(R.layout.image_slide, view, false);

        ImageView myImage = myImageLayout.findViewById(R.id.image);

        Glide.with(context)
                .load(images.get(position).getImage())
                .apply(new RequestOptions().placeholder(R.drawable.product_detail))
                .into(myImage);

        view.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the view returned by instantiateItem for that page, since the page object
        // is that same view.
        return view.equals(object);
    }
}
