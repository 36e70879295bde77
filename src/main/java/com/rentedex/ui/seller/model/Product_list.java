/*
 * One row of the seller's product list as Gson reads it: id, name, category, a single image
 * string, an Integer variant value and a rating. Each field maps to the snake_case key of the same
 * name and stays null when that key is absent.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product_list {

    /**
     * A Double, unlike the String seller_avg_rating in Seller_ManageProduct_Model, so the two
     * ratings need different handling.
     */
    @SerializedName("product_rate")
    @Expose
    private Double product_rate;

    public Double getProduct_rate() {
        return product_rate;
    }

    public void setProduct_rate(Double product_rate) {
        this.product_rate = product_rate;
    }

    @SerializedName("product_category")
    @Expose
    private String product_category;

    public String getProduct_category() {
        return product_category;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    /**
     * One string per product, unlike the image list in ProductDetailsModel.
     */
    @SerializedName("product_image")
    @Expose
    private String product_image;
    @SerializedName("product_id")
    @Expose
    private Integer product_id;
    /**
     * Boxed, so it is null when the reply omits it.
     */
    @SerializedName("variant")
    @Expose
    private Integer variant;
    @SerializedName("product_name")
    @Expose
    private String product_name;

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_image() {
        return this.product_image;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public Integer getProduct_id() {
        return this.product_id;
    }

    public void setVariant(Integer variant) {
        this.variant = variant;
    }

    public Integer getVariant() {
        return this.variant;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_name() {
        return this.product_name;
    }

}
