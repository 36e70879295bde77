/*
 * Gson model of a category response; getCategory_list stays null when the reply has no
 * category_list key.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Category list for the product category spinner.
 */
public class AllCategories_Model {

    @SerializedName("category_list")
    @Expose
    private List<Category_list> category_list = null;

    public List<Category_list> getCategory_list() {
        return category_list;
    }

}
