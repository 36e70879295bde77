/*
 * Gson fills the id, name and image of one category from keys of the same names.
 */
package com.rentedex.ui.buyer.model.CategoriesListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category; the id is passed on as a String extra.
 */
public class CategoryList {

    /**
     * A String field, so Gson also accepts a JSON number here and keeps it as text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

}
