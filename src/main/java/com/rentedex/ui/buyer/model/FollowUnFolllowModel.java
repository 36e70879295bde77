/*
 * Gson target for the follow or unfollow response; the fragment passes is_follow to the adapter
 * row and stores following_count in the session.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowUnFolllowModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * This returned status, not the one that was sent, decides the row's new follow state.
     */
    @SerializedName("is_follow")
    @Expose
    private String is_follow;
    /**
     * Boxed, so an absent key stays null and reaches the session as the text "null" through
     * String.valueOf.
     */
    @SerializedName("following_count")
    @Expose
    private Integer following_count;
    @SerializedName("message")
    @Expose
    private String message;


    public void setCode(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }


    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }


    public String getIs_follow() {
        return is_follow;
    }


    public void setFollowing_count(Integer following_count) {
        this.following_count = following_count;
    }


    public Integer getFollowing_count() {
        return following_count;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public String getMessage() {
        return message;
    }

}
