/*
 * Holds one seller profile as Gson maps it from JSON, with every field, counts and ids included,
 * kept as a String. Getters and setters only store and return values; nothing converts or
 * validates them.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seller {
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Text, so callers compare strings; a JSON true arrives as "true".
     */
    @Expose
    @SerializedName("is_follow")
    private String is_follow;
    /**
     * Seller_list uses Integer and Double for seller_likes, seller_avg_rate and
     * total_product_count, but here they stay text. A JSON number such as 12 is read as "12", so
     * callers must parse it before arithmetic.
     */
    @Expose
    @SerializedName("seller_likes")
    private String seller_likes;
    @Expose
    @SerializedName("seller_contact_number")
    private String seller_contact_number;
    @Expose
    @SerializedName("seller_review_count")
    private String seller_review_count;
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
    @Expose
    @SerializedName("seller_avg_rate")
    private String seller_avg_rate;
    @Expose
    @SerializedName("total_product_count")
    private String total_product_count;

    public void setSeller_contact_number(String seller_contact_number) {
        this.seller_contact_number = seller_contact_number;
    }

    public String getSeller_contact_number() {
        return seller_contact_number;
    }

    public void setSeller_likes(String seller_likes) {
        this.seller_likes = seller_likes;
    }

    public String getSeller_likes() {
        return seller_likes;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setSeller_review_count(String seller_review_count) {
        this.seller_review_count = seller_review_count;
    }

    public String getSeller_review_count() {
        return seller_review_count;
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

    public void setSeller_avg_rate(String seller_avg_rate) {
        this.seller_avg_rate = seller_avg_rate;
    }

    public String getSeller_avg_rate() {
        return seller_avg_rate;
    }

    public void setTotal_product_count(String total_product_count) {
        this.total_product_count = total_product_count;
    }

    public String getTotal_product_count() {
        return total_product_count;
    }

}
