/*
 * Gson maps one image key into image, which the getter returns unchanged.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product picture URL.
 */
public class Product_images {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

}
