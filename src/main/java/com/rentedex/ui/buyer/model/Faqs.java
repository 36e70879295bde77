package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One CMS page of BuyerCMSModel; value holds the page HTML.
 */
public class Faqs {

    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Null when the reply carries no value for this page.
     */
    public String getValue() {
        return value;
    }

}
