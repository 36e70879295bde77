/*
 * Gson target for one page of the seller listing: MostRatedSellersFragment appends seller_list to
 * its rows and reads is_last to decide whether to request more.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Buyer_LatestSeller_Model {
    @SerializedName("seller_list")
    @Expose
    private List<Seller_list> seller_list = null;
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * The fragment compares this with Y, ignoring case; any other text lets scrolling ask for the
     * next page.
     */
    @SerializedName("is_last")
    @Expose
    private String is_last;
    @SerializedName("message")
    @Expose
    private String message;


    public void setSeller_list(List<Seller_list> seller_list) {
        this.seller_list = seller_list;
    }


    public List<Seller_list> getSeller_list() {
        return seller_list;
    }


    public void setCode(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }


    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }


    public String getIs_last() {
        return is_last;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public String getMessage() {
        return message;
    }

}
