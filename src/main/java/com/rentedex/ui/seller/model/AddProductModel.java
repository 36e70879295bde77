/*
 * Holds the reply to an add-product request as Gson reads it: a status code and message plus three
 * listing-quota values, each mapped from the snake_case JSON key named in its @SerializedName. All
 * fields are nullable wrappers or strings, so a key missing from the reply leaves null, and
 * unboxing an Integer getter's result into an int would then throw NullPointerException.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddProductModel {

    /**
     * Integer rather than int, so an absent count stays distinguishable from zero.
     */
    @SerializedName("product_added_by_user")
    @Expose
    private Integer product_added_by_user;

    public Integer getProduct_added_by_user() {
        return product_added_by_user;
    }

    public void setProduct_added_by_user(Integer product_added_by_user) {
        this.product_added_by_user = product_added_by_user;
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

    @SerializedName("product_allowed_to_add")
    @Expose
    private Integer product_allowed_to_add;

    public Integer getProduct_allowed_to_add() {
        return product_allowed_to_add;
    }

    public void setProduct_allowed_to_add(Integer product_allowed_to_add) {
        this.product_allowed_to_add = product_allowed_to_add;
    }

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public void setCode(Integer code){
        this.code = code;
    }
    public Integer getCode(){
        return this.code;
    }
    public void setMessage(String message){
        this.message = message;
    }
    public String getMessage(){
        return this.message;
    }
}
