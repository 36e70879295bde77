package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review. comment is read without a null check, so it must be present ("" when none);
 * timestamp is in seconds.
 */
public class Reviews {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * May be fractional, e.g. 4.5. It is null when absent, and unboxing it then throws.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Seconds since the epoch; scale by 1000 for java.util.Date.
     */
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Double getRating() {
        return rating;
    }

    public String getComment() {
        // A missing comment key leaves this null, not "".
        return comment;
    }

    public Long getTimestamp() {
        return timestamp;
    }

}
