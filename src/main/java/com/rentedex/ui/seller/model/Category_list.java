package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Category entry. The id is an Integer, since it is matched with equals against the Integer
 * category_id of ProductDetailsModel.
 */
public class Category_list {

    /**
     * Null when the reply has no id. Compare it with equals, not ==.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
