/*
 * Gson fills categoryList from the reply's category_list key; getCategoryList returns that list
 * itself, or null when the key is missing.
 */
package com.rentedex.ui.buyer.model.CategoriesListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All categories, as listed on the categories screen.
 */
public class CategoriesListModel {

    @SerializedName("category_list")
    @Expose
    private List<CategoryList> categoryList = null;

    public List<CategoryList> getCategoryList() {
        return categoryList;
    }

}
