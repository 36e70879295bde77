/*
 * A Gson-mapped reply for the seller's product management list. It holds a list of Product_list
 * rows with an is_last marker; the status code and message; the seller's average rating; product
 * and WhatsApp traffic counts; free-trial and subscription flags; and the quota fields. Every
 * value maps by @SerializedName to the key of the same name and is null when that key is absent.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Seller_ManageProduct_Model  {

    @SerializedName("seller_avg_rating")
    @Expose
    private String seller_avg_rating;

    public String getSeller_avg_rating() {
        return seller_avg_rating;
    }

    public void setSeller_avg_rating(String seller_avg_rating) {
        this.seller_avg_rating = seller_avg_rating;
    }

    /**
     * Declared as String here, whereas AddProductModel, DeleteProductData and
     * Seller_Dashboard_Model hold this key and product_allowed_to_add as Integer. Gson accepts a
     * JSON number into a String field, so the value arrives as text that callers must parse before
     * comparing counts.
     */
    @SerializedName("product_added_by_user")
    @Expose
    private String product_added_by_user;

    public String getProduct_added_by_user() {
        return product_added_by_user;
    }

    public void setProduct_added_by_user(String product_added_by_user) {
        this.product_added_by_user = product_added_by_user;
    }

    @SerializedName("product_allowed_to_add")
    @Expose
    private String product_allowed_to_add;

    public String getProduct_allowed_to_add() {
        return product_allowed_to_add;
    }

    public void setProduct_allowed_to_add(String product_allowed_to_add) {
        this.product_allowed_to_add = product_allowed_to_add;
    }

    @SerializedName("is_subscription_expired")
    @Expose
    private String is_subscription_expired;

    public String getIs_subscription_expired() {
        return is_subscription_expired;
    }

    public void setIs_subscription_expired(String is_subscription_expired) {
        this.is_subscription_expired = is_subscription_expired;
    }

    /**
     * Raw text, like is_subscription_expired, read as the server sends it.
     */
    @SerializedName("is_free_trial")
    @Expose
    private String is_free_trial;

    public String getIs_free_trial() {
        return is_free_trial;
    }

    public void setIs_free_trial(String is_free_trial) {
        this.is_free_trial = is_free_trial;
    }

    @SerializedName("product_count")
    @Expose
    private Integer product_count;

    public Integer getProduct_count() {
        return product_count;
    }

    public void setProduct_count(Integer product_count) {
        this.product_count = product_count;
    }

    @SerializedName("whatsapp_traffic_count")
    @Expose
    private Integer whatsapp_traffic_count;

    public Integer getWhatsapp_traffic_count() {
        return whatsapp_traffic_count;
    }

    public void setWhatsapp_traffic_count(Integer whatsapp_traffic_count) {
        this.whatsapp_traffic_count = whatsapp_traffic_count;
    }

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Initialised to null, so an absent product_list key gives null rather than an empty list.
     */
    @SerializedName("product_list")
    @Expose
    private List<Product_list> product_list = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as text, and nothing in this class turns it into a boolean.
     */
    @SerializedName("is_last")
    @Expose
    private String is_last;

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }

    public String getIs_last() {
        return this.is_last;
    }

    public void setProduct_list(List<Product_list> product_list) {
        this.product_list = product_list;
    }

    public List<Product_list> getProduct_list() {
        return this.product_list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

}
