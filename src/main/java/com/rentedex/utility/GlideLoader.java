/*
 * Wraps Glide for one context. loadImage shows a rounded placeholder until the URL loads.
 * loadImageCircle shows a circle placeholder and crops the loaded image to a circle.
 */
package com.rentedex.utility;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;

/** Loads image URLs into views, with the app's placeholders while they load or when they fail. */
public class GlideLoader {
    private final Context context;

    public GlideLoader(Context context) {
        this.context = context;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_rounded)).into(imageView);
    }

    public void loadImageCircle(String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_circle_placeholder))
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
