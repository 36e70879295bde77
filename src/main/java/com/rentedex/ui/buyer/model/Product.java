/*
 * Holds one product and sub-product record as Gson maps it from a JSON object, with every mapped
 * value kept as a String under the key named in its @SerializedName. It also has one boolean,
 * isLike, that no annotation ties to JSON. Values pass in and out only through plain getters and
 * setters, which store and return references without checks or conversion. A key absent from the
 * JSON leaves its field null.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {
    private boolean isLike;

    /**
     * Gson's String adapter reads a JSON number or boolean in these keys as its text, so 12
     * becomes "12" and true becomes "true". Callers that need numbers must parse them and handle
     * text that does not parse.
     */
    @Expose
    @SerializedName("product_category_id")
    private String product_category_id;
    @Expose
    @SerializedName("product_type")
    private String product_type;
    @Expose
    @SerializedName("sub_product_quantity")
    private String sub_product_quantity;
    @Expose
    @SerializedName("sub_product_attribute_type")
    private String sub_product_attribute_type;
    @Expose
    @SerializedName("sub_product_id")
    private String sub_product_id;
    @Expose
    @SerializedName("product_id")
    private String product_id;
    @Expose
    @SerializedName("product_description")
    private String product_description;
    @Expose
    @SerializedName("product_name")
    private String product_name;
    @Expose
    @SerializedName("total_likes")
    private String total_likes;

    @Expose
    @SerializedName("product_category")
    private String product_category;
    @Expose
    @SerializedName("product_rating")
    private String product_rating;
    @Expose
    @SerializedName("sub_product_attribute")
    private String sub_product_attribute;
    /**
     * Kept as text, so any sum or comparison needs parsing first; compared as strings, "10" sorts
     * before "9".
     */
    @Expose
    @SerializedName("sub_product_price")
    private String sub_product_price;
    @Expose
    @SerializedName("product_image")
    private String product_image;

    /**
     * Gson calls this public no-argument constructor to create instances, so the defaults apply:
     * null for each String and false for isLike.
     */
    public Product() {
    }

    /**
     * Declared after the constructor but mapped like the other fields. It is a separate value from
     * isLike, so setLike leaves it unchanged and setIs_like leaves isLike unchanged.
     */
    @SerializedName("is_like")
    @Expose
    private String is_like;

    /**
     * Returns the local boolean, not the JSON value; the JSON value comes from getIs_like.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setSub_product_attribute_type(String sub_product_attribute_type) {
        this.sub_product_attribute_type = sub_product_attribute_type;
    }

    public String getSub_product_attribute_type() {
        return sub_product_attribute_type;
    }

    public void setTotal_likes(String total_likes) {
        this.total_likes = total_likes;
    }

    public String getTotal_likes() {
        return total_likes;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setSub_product_price(String sub_product_price) {
        this.sub_product_price = sub_product_price;
    }

    public String getSub_product_price() {
        return sub_product_price;
    }

    public void setProduct_category_id(String product_category_id) {
        this.product_category_id = product_category_id;
    }

    public String getProduct_category_id() {
        return product_category_id;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setSub_product_quantity(String sub_product_quantity) {
        this.sub_product_quantity = sub_product_quantity;
    }

    public String getSub_product_quantity() {
        return sub_product_quantity;
    }

    public void setSub_product_id(String sub_product_id) {
        this.sub_product_id = sub_product_id;
    }

    public String getSub_product_id() {
        return sub_product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    public String getProduct_category() {
        return product_category;
    }

    public void setProduct_rating(String product_rating) {
        this.product_rating = product_rating;
    }

    public String getProduct_rating() {
        return product_rating;
    }

    public void setSub_product_attribute(String sub_product_attribute) {
        this.sub_product_attribute = sub_product_attribute;
    }

    public String getSub_product_attribute() {
        return sub_product_attribute;
    }
}
