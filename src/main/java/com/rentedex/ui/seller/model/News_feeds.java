package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news feed entry of Seller_Dashboard_Model, shaped like a notification: type is R, F, A or
 * P and timestamp is in seconds.
 */
public class News_feeds {

    @SerializedName("notification_id")
    @Expose
    private Integer notification_id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("product_id")
    @Expose
    private String product_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;

}
