/*
 * A Gson-mapped page of a seller's followers: a status code and message, the list of Follower_list
 * entries, and an is_last marker kept as a string.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowerSellerModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("is_last")
    @Expose
    private String is_last;
    /**
     * Explicitly null rather than empty, so getFollower_list returns null when the reply has no
     * follower_list key; guard before iterating.
     */
    @SerializedName("follower_list")
    @Expose
    private List<Follower_list> follower_list = null;
    @SerializedName("message")
    @Expose
    private String message;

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

    public void setFollower_list(List<Follower_list> follower_list) {
        this.follower_list = follower_list;
    }

    public List<Follower_list> getFollower_list() {
        return this.follower_list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
