package com.rentedex.ui.seller.model.PreventwordListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Words that may not appear in a product description.
 */
public class PreventwordListModel {

    /**
     * Maps the snake_case key to the camel-case field. It is null when the key is absent.
     */
    @SerializedName("preventword_list")
    @Expose
    private List<String> preventwordList = null;

    public List<String> getPreventwordList() {
        return preventwordList;
    }

}
