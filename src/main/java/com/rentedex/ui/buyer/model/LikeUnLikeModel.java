/*
 * Gson target for the like or unlike response: a numeric code, the new is_like text, the total
 * like count and a message.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeUnLikeModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("is_like")
    @Expose
    private String is_like;
    /**
     * total_like_count is held as a String, unlike the Integer likes in LatestProductDetailsModel,
     * so a caller copying it across must parse it and handle text that is not a number.
     */
    @SerializedName("total_like_count")
    @Expose
    private String total_like_count;
    @SerializedName("message")
    @Expose
    private String message;


    public void setCode(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }


    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }


    public String getIs_like() {
        return is_like;
    }


    public void setTotal_like_count(String total_like_count) {
        this.total_like_count = total_like_count;
    }


    public String getTotal_like_count() {
        return total_like_count;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public String getMessage() {
        return message;
    }

}
