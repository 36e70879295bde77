/*
 * Gson target for one followed seller: store name and image, seller name and id, review count and
 * average rating.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Following_list {

    @SerializedName("store_name")
    @Expose
    private String store_name;
    @SerializedName("seller_review_count")
    @Expose
    private Integer seller_review_count;
    @SerializedName("selelr_name")
    @Expose
    private String selelr_name;
    /**
     * seller_id is an Integer here, while LatestProductDetailsModel holds it as a String, so
     * moving it between the two needs a conversion.
     */
    @SerializedName("seller_id")
    @Expose
    private Integer seller_id;
    @SerializedName("store_image")
    @Expose
    private String store_image;
    /**
     * A missing rating or review count is null, not zero, and unboxing it into a primitive throws.
     */
    @SerializedName("seller_avg_rate")
    @Expose
    private Double seller_avg_rate;

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }


    public void setSeller_review_count(Integer seller_review_count) {
        this.seller_review_count = seller_review_count;
    }


    public Integer getSeller_review_count() {
        return seller_review_count;
    }


    public void setSelelr_name(String selelr_name) {
        this.selelr_name = selelr_name;
    }


    public String getSelelr_name() {
        return selelr_name;
    }


    public void setSeller_id(Integer seller_id) {
        this.seller_id = seller_id;
    }


    public Integer getSeller_id() {
        return seller_id;
    }


    public void setStore_image(String store_image) {
        this.store_image = store_image;
    }


    public String getStore_image() {
        return store_image;
    }


    public void setSeller_avg_rate(Double seller_avg_rate) {
        this.seller_avg_rate = seller_avg_rate;
    }


    public Double getSeller_avg_rate() {
        return seller_avg_rate;
    }

}
