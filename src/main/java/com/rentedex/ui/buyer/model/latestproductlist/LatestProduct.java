/*
 * Gson fills one reply of the latest-products list: the page flag, the rows, and alongside them
 * the follow counts, the price range, the subscription flag and the product quota.
 */
package com.rentedex.ui.buyer.model.latestproductlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of latest products plus the counters the app keeps in the session. The price bounds
 * and the two product counts are read without null checks, so they must be present.
 */
public class LatestProduct {

    /**
     * The last-page flag as text, with "Y" marking the final page.
     */
    @SerializedName("is_last")
    @Expose
    private String isLast;
    @SerializedName("product_list")
    @Expose
    private List<ProductList> productList = null;
    @SerializedName("following_count")
    @Expose
    private Integer followingCount;
    @SerializedName("follower_count")
    @Expose
    private Integer follower_count;
    /**
     * Boxed Doubles, so a missing bound is null rather than 0.
     */
    @SerializedName("min_price")
    @Expose
    private Double minPrice;
    @SerializedName("max_price")
    @Expose
    private Double maxPrice;
    /**
     * A flag string; ManageProductFragment treats "Y", in any case, as expired when it reads the
     * same flag from the session.
     */
    @SerializedName("is_subscription_expired")
    @Expose
    private String is_subscription_expired;
    /**
     * Together with product_added_by_user this is the quota pair: adding stays open while the
     * added count is below the allowed count.
     */
    @SerializedName("product_allowed_to_add")
    @Expose
    private Integer product_allowed_to_add;
    @SerializedName("product_added_by_user")
    @Expose
    private Integer product_added_by_user;

    public String getIsLast() {
        return isLast;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public Integer getFollowingCount() {
        return followingCount;
    }

    public Integer getFollower_count() {
        return follower_count;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public String getIs_subscription_expired() {
        return is_subscription_expired;
    }

    public Integer getProduct_allowed_to_add() {
        return product_allowed_to_add;
    }

    public Integer getProduct_added_by_user() {
        return product_added_by_user;
    }

}
