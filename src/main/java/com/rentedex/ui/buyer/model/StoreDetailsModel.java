package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Store details: the seller and the products of that store.
 */
public class StoreDetailsModel {

    @SerializedName("seller")
    @Expose
    private Seller seller;
    @SerializedName("product")
    @Expose
    private List<Product> product = null;

    public Seller getSeller() {
        return seller;
    }

    public List<Product> getProduct() {
        return product;
    }

}
