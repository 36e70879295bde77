package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. type is R (review), F (follow), A (admin) or P (product); timestamp is in
 * seconds. product_id is a String because it is passed on as a String extra.
 */
public class Notification_list {

    /**
     * Integer, not int, so it is null when the reply omits it; unboxing it then throws.
     */
    @SerializedName("notification_id")
    @Expose
    private Integer notification_id;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Gson stores a numeric product_id here as its text, so the extra stays a String either way.
     */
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
    /**
     * Seconds, not milliseconds; multiply by 1000 before building a Date, e.g. 1000 becomes
     * 1000000 ms.
     */
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;

    public Integer getNotification_id() {
        return notification_id;
    }

    public String getType() {
        return type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public Long getTimestamp() {
        return timestamp;
    }

}
