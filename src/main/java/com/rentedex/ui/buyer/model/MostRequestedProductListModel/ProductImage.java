package com.rentedex.ui.buyer.model.MostRequestedProductListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One picture URL of a most-requested product.
 */
public class ProductImage {

    /**
     * Null when the entry has no image key.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

}
