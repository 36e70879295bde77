/*
 * Gson target for a page of products, carrying the product list, the is_last paging flag, a price
 * range from min_price to max_price, and the user's following_count.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Buyer_LatestProduct_Model {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Prices are boxed Double and counts are boxed Integer, so a key missing from the JSON gives
     * null rather than zero, and unboxing that null into a primitive throws NullPointerException.
     */
    @SerializedName("max_price")
    @Expose
    private Double max_price;
    /**
     * Text flag for the last page, in the same form as in the seller listing response.
     */
    @SerializedName("is_last")
    @Expose
    private String is_last;
    @SerializedName("min_price")
    @Expose
    private Double min_price;
    @SerializedName("following_count")
    @Expose
    private Integer following_count;
    /**
     * Left null when product_list is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("product_list")
    @Expose
    private List<Product_list> product_list = null;
    @SerializedName("message")
    @Expose
    private String message;


    public void setCode(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }


    public void setMax_price(Double max_price) {
        this.max_price = max_price;
    }


    public Double getMax_price() {
        return max_price;
    }


    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }


    public String getIs_last() {
        return is_last;
    }


    public void setMin_price(Double min_price) {
        this.min_price = min_price;
    }


    public Double getMin_price() {
        return min_price;
    }


    public void setFollowing_count(Integer following_count) {
        this.following_count = following_count;
    }


    public Integer getFollowing_count() {
        return following_count;
    }


    public void setProduct_list(List<Product_list> product_list) {
        this.product_list = product_list;
    }


    public List<Product_list> getProduct_list() {
        return product_list;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public String getMessage() {
        return message;
    }

}
