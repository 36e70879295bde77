package com.rentedex.ui.buyer.model.MostRequestedProductListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of most-requested products. is_last is "Y" on the last page and must be present.
 */
public class MostRequestedProductListModel {

    @SerializedName("is_last")
    @Expose
    private String isLast;
    @SerializedName("product_list")
    @Expose
    private List<ProductList> productList = null;

    public String getIsLast() {
        return isLast;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

}
