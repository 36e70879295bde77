/*
 * Holds one sub-product entry that Gson reads from the JSON array under product_attribute_list in
 * Product_list, with plain getters and setters and no checks.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product_attribute_list {
    @Expose
    @SerializedName("sub_product_quantity")
    private String sub_product_quantity;
    /**
     * Unlike the String id in Product, this is an Integer. Gson accepts 7 or "7" here but throws
     * JsonSyntaxException on text such as "a7". A missing key leaves null, which throws
     * NullPointerException if unboxed to int.
     */
    @Expose
    @SerializedName("sub_product_id")
    private Integer sub_product_id;
    @Expose
    @SerializedName("sub_product_attribute_type")
    private String sub_product_attribute_type;
    /**
     * Price stays text, so callers parse it before any arithmetic.
     */
    @Expose
    @SerializedName("sub_product_price")
    private String sub_product_price;
    @Expose
    @SerializedName("sub_product_attribute")
    private String sub_product_attribute;

    public void setSub_product_quantity(String sub_product_quantity) {
        this.sub_product_quantity = sub_product_quantity;
    }

    public String getSub_product_quantity() {
        return sub_product_quantity;
    }

    public void setSub_product_id(Integer sub_product_id) {
        this.sub_product_id = sub_product_id;
    }

    public Integer getSub_product_id() {
        return sub_product_id;
    }

    public void setSub_product_attribute_type(String sub_product_attribute_type) {
        this.sub_product_attribute_type = sub_product_attribute_type;
    }

    public String getSub_product_attribute_type() {
        return sub_product_attribute_type;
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
