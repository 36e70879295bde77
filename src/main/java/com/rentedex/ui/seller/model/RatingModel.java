package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of rating a product or a store, with the seller's new average rating.
 */
public class RatingModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as the String the server sends, so it can be shown and stored as is.
     */
    @SerializedName("seller_avg_rating")
    @Expose
    private String seller_avg_rating;

    public String getMessage() {
        return message;
    }

    public String getSeller_avg_rating() {
        return seller_avg_rating;
    }

}
