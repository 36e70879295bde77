/*
 * Gson reads the following_list array into following_list; the getter returns that list, or null
 * when the key is absent.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sellers the buyer follows.
 */
public class FollowingListModel {

    @SerializedName("following_list")
    @Expose
    private List<Following_list> following_list = null;

    public List<Following_list> getFollowing_list() {
        return following_list;
    }

}
