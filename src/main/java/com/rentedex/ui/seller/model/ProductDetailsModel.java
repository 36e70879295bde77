/*
 * A Gson-mapped product detail reply that bundles the product's own fields (id, name, type,
 * description, category, likes, rate) with four lists: reviews, category entries, images and
 * Product_attribute_list variants. Each JSON key maps to a field through @SerializedName, and any
 * missing key leaves its field null, including the lists, which get no defaults. The product
 * images are declared as ArrayList rather than List, so setters and callers must supply that
 * concrete type.
 */
package com.rentedex.ui.seller.model;

import com.rentedex.ui.buyer.model.Reviews;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsModel {

    /**
     * A Double, so a fractional rating survives parsing; it is null when the reply omits it.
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

    /**
     * The element type comes from com.rentedex.ui.buyer.model, so changes to Reviews there affect
     * how this list parses.
     */
    @SerializedName("reviews")
    @Expose
    private List<Reviews> reviews;

    public List<Reviews> getReviews() {
        return reviews;
    }

    public void setReviews(List<Reviews> reviews) {
        this.reviews = reviews;
    }

    @SerializedName("category_list")
    @Expose
    private List<Category_list> category_list;

    public void setCategory_list(List<Category_list> category_list) {
        this.category_list = category_list;
    }

    public List<Category_list> getCategory_list() {
        return this.category_list;
    }

    /**
     * Declared as ArrayList, not List, so Gson fills it with an ArrayList, and the getter hands
     * back that same instance; edits made by callers change this model.
     */
    @SerializedName("product_images")
    @Expose
    private ArrayList<Product_images> product_images;

    public void setProduct_images(ArrayList<Product_images> product_images) {
        this.product_images = product_images;
    }

    public ArrayList<Product_images> getProduct_images() {
        return this.product_images;
    }

    /**
     * The status code and message sit on the same object as the product data, so one instance
     * carries both the result and the payload.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("product_type")
    @Expose
    private String product_type;
    /**
     * category_id is numeric while product_category is text; they are separate keys, and nothing
     * here keeps them consistent.
     */
    @SerializedName("category_id")
    @Expose
    private Integer category_id;
    @SerializedName("product_id")
    @Expose
    private Integer product_id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("product_description")
    @Expose
    private String product_description;
    /**
     * A boxed Integer, so unboxing a missing like count throws NullPointerException.
     */
    @SerializedName("total_likes")
    @Expose
    private Integer total_likes;
    @SerializedName("product_name")
    @Expose
    private String product_name;
    @SerializedName("product_category")
    @Expose
    private String product_category;
    /**
     * Each entry is one variant with its own id, price and quantity held as strings; see
     * Product_attribute_list.
     */
    @SerializedName("product_attribute_list")
    @Expose
    private List<Product_attribute_list> product_attribute_list;

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_type() {
        return this.product_type;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public Integer getCategory_id() {
        return this.category_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public Integer getProduct_id() {
        return this.product_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getProduct_description() {
        return this.product_description;
    }

    public void setTotal_likes(Integer total_likes) {
        this.total_likes = total_likes;
    }

    public Integer getTotal_likes() {
        return this.total_likes;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_category(String product_category) {
        this.product_category = product_category;
    }

    public String getProduct_category() {
        return this.product_category;
    }

    public void setProduct_attribute_list(List<Product_attribute_list> product_attribute_list) {
        this.product_attribute_list = product_attribute_list;
    }

    public List<Product_attribute_list> getProduct_attribute_list() {
        return this.product_attribute_list;
    }
}
