package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One CMS page of SellerCMSModel; value holds the page HTML.
 */
public class Faqs {

    @SerializedName("value")
    @Expose
    private String value;

}
