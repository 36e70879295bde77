/*
 * Holds one seller row as Gson maps it from JSON, with numeric fields typed as Integer or Double.
 * It also has an unannotated isFollower flag that only its setter changes. Getters and setters
 * store and return values without checks.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seller_list {
    /**
     * Gson reads 12 or "12" here and throws JsonSyntaxException on text that is not a number. A
     * missing key leaves null, so unboxing to int needs a null check.
     */
    @Expose
    @SerializedName("seller_likes")
    private Integer seller_likes;
    /**
     * Stays text and is separate from isFollower; setFollower leaves it unchanged.
     */
    @Expose
    @SerializedName("is_follow")
    private String is_follow;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("store_name")
    private String store_name;
    @Expose
    @SerializedName("selelr_name")
    private String selelr_name;
    @Expose
    @SerializedName("seller_id")
    private String seller_id;
    @Expose
    @SerializedName("store_image")
    private String store_image;
    /**
     * Gson reads any JSON number here as a Double, so 4 reads back as 4.0.
     */
    @Expose
    @SerializedName("seller_avg_rate")
    private Double seller_avg_rate;
    @Expose
    @SerializedName("total_product_count")
    private Integer total_product_count;
    private boolean isFollower;

    public boolean isFollower() {
        return isFollower;
    }

    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSeller_likes(Integer seller_likes) {
        this.seller_likes = seller_likes;
    }

    public Integer getSeller_likes() {
        return seller_likes;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setSelelr_name(String selelr_name) {
        this.selelr_name = selelr_name;
    }

    public String getSelelr_name() {
        return selelr_name;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_id() {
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

    public void setTotal_product_count(Integer total_product_count) {
        this.total_product_count = total_product_count;
    }

    public Integer getTotal_product_count() {
        return total_product_count;
    }

}
