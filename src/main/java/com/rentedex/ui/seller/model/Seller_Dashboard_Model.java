/*
 * A Gson-mapped seller dashboard reply: a status code and message; counters for products,
 * followers and WhatsApp traffic; an average rating; the listing-quota fields also found in the
 * add and delete replies; and a list of News_feeds with an is_last marker. The fields are declared
 * after their quota getters, but Gson maps by field, so member order does not matter. Every field
 * is a boxed wrapper, string or list that stays null when its key is missing.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Seller_Dashboard_Model {

    public String getIs_subscription_expired() {
        return is_subscription_expired;
    }

    public void setIs_subscription_expired(String is_subscription_expired) {
        this.is_subscription_expired = is_subscription_expired;
    }

    public Integer getProduct_allowed_to_add() {
        return product_allowed_to_add;
    }

    public void setProduct_allowed_to_add(Integer product_allowed_to_add) {
        this.product_allowed_to_add = product_allowed_to_add;
    }

    public Integer getProduct_added_by_user() {
        return product_added_by_user;
    }

    public void setProduct_added_by_user(Integer product_added_by_user) {
        this.product_added_by_user = product_added_by_user;
    }

    /**
     * Kept as a string, not a boolean, exactly as the server sends it.
     */
    @SerializedName("is_subscription_expired")
    @Expose
    private String is_subscription_expired;
    /**
     * These are Integers here, while Seller_ManageProduct_Model holds the same two keys as
     * strings, so compare values across models only after converting.
     */
    @SerializedName("product_allowed_to_add")
    @Expose
    private Integer product_allowed_to_add;
    @SerializedName("product_added_by_user")
    @Expose
    private Integer product_added_by_user;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("is_last")
    @Expose
    private String is_last;
    /**
     * A separate key from total_product_count below; nothing here derives one from the other.
     */
    @SerializedName("product_count")
    @Expose
    private Integer product_count;
    @SerializedName("followers_count")
    @Expose
    private Integer followers_count;
    @SerializedName("whatsapp_traffic_count")
    @Expose
    private Integer whatsapp_traffic_count;
    /**
     * Starts null, not empty, so a reply without news_feeds yields null from getNews_feeds.
     */
    @SerializedName("news_feeds")
    @Expose
    private List<News_feeds> news_feeds = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A string, so the rating must be parsed before any numeric use, unlike the Double
     * product_rate in Product_list.
     */
    @SerializedName("seller_avg_rating")
    @Expose
    private String seller_avg_rating;
    @SerializedName("total_product_count")
    @Expose
    private Integer total_product_count;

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

    public void setProduct_count(Integer product_count) {
        this.product_count = product_count;
    }

    public Integer getProduct_count() {
        return this.product_count;
    }

    public void setFollowers_count(Integer followers_count) {
        this.followers_count = followers_count;
    }

    public Integer getFollowers_count() {
        return this.followers_count;
    }

    public void setWhatsapp_traffic_count(Integer whatsapp_traffic_count) {
        this.whatsapp_traffic_count = whatsapp_traffic_count;
    }

    public Integer getWhatsapp_traffic_count() {
        return this.whatsapp_traffic_count;
    }

    public void setNews_feeds(List<News_feeds> news_feeds) {
        this.news_feeds = news_feeds;
    }

    public List<News_feeds> getNews_feeds() {
        return this.news_feeds;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setSeller_avg_rating(String seller_avg_rating) {
        this.seller_avg_rating = seller_avg_rating;
    }

    public String getSeller_avg_rating() {
        return this.seller_avg_rating;
    }

    public void setTotal_product_count(Integer total_product_count) {
        this.total_product_count = total_product_count;
    }

    public Integer getTotal_product_count() {
        return this.total_product_count;
    }

}
