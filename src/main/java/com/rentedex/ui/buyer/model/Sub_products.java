/*
 * Holds one sub-product entry that Gson reads from JSON, plus an isSelected flag that no
 * annotation ties to a key.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sub_products {
    @Expose
    @SerializedName("sub_product_attribute_type")
    private String sub_product_attribute_type;
    /**
     * Gson reads 3 or "3" here and fails on non-numeric text. A missing key leaves null, which
     * cannot be unboxed to int.
     */
    @Expose
    @SerializedName("sub_product_id")
    private Integer sub_product_id;
    @Expose
    @SerializedName("sub_product_price")
    private String sub_product_price;
    @Expose
    @SerializedName("sub_product_attribute")
    private String sub_product_attribute;
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSub_product_attribute_type() {
        return sub_product_attribute_type;
    }

    public void setSub_product_attribute_type(String sub_product_attribute_type) {
        this.sub_product_attribute_type = sub_product_attribute_type;
    }

    public void setSub_product_id(Integer sub_product_id) {
        this.sub_product_id = sub_product_id;
    }

    public Integer getSub_product_id() {
        return sub_product_id;
    }

    public void setSub_product_price(String sub_product_price) {
        this.sub_product_price = sub_product_price;
    }

    public String getSub_product_price() {
        return sub_product_price;
    }

    public void setSub_product_attribute(String sub_product_attribute) {
        this.sub_product_attribute = sub_product_attribute;
    }

    public String getSub_product_attribute() {
        return sub_product_attribute;
    }

}
