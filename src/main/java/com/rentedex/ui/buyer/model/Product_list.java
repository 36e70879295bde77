/*
 * Holds one product listing as Gson maps it from JSON: product fields, seller fields, a list of
 * Product_images and a nested list of Product_attribute_list entries. Unlike Product, the ids and
 * total_likes are Integer, and two seller counts are Object, so their runtime type depends on the
 * JSON. The boolean isLike carries no annotation and is kept apart from the is_like text. Getters
 * return the stored references, including both lists, without copying.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product_list {
    private boolean isLike;
    /**
     * Declared Object, so Gson picks the type from the JSON value. Under default settings a number
     * becomes a Double (5 comes back as 5.0), a quoted value a String, an array a List and an
     * object a Map. Callers must check the type before use.
     */
    @Expose
    @SerializedName("seller_review_count")
    private Object seller_review_count;
    @Expose
    @SerializedName("seller_likes")
    private Object seller_likes;
    @Expose
    @SerializedName("product_category")
    private String product_category;
    @Expose
    @SerializedName("store_name")
    private String store_name;
    @Expose
    @SerializedName("seller_avg_rate")
    private String seller_avg_rate;
    /**
     * Gson takes the element type from the field's generic signature and fills the list with
     * Product_images. A missing key leaves it null rather than empty, so check for null before
     * iterating.
     */
    @Expose
    @SerializedName("product_images")
    private List<Product_images> product_images;
    /**
     * Gson parses 4 or "4" here and throws JsonSyntaxException on non-numeric text. A missing key
     * leaves null, so unboxing to int needs a null check.
     */
    @Expose
    @SerializedName("total_likes")
    private Integer total_likes;
    @Expose
    @SerializedName("seller_id")
    private Integer seller_id;
    @Expose
    @SerializedName("product_id")
    private Integer product_id;
    @Expose
    @SerializedName("category_id")
    private Integer category_id;

    @Expose
    @SerializedName("product_name")
    private String product_name;
    @Expose
    @SerializedName("is_like")
    private String is_like;
    @Expose
    @SerializedName("selelr_name")
    private String selelr_name;
    @Expose
    @SerializedName("product_description")
    private String product_description;

    /**
     * Follows the same null rule as product_images; each element is a Product_attribute_list.
     */
    @Expose
    @SerializedName("product_attribute_list")
    private List<Product_attribute_list> product_attribute_list;

    @Expose
    @SerializedName("product_rating")
    private String product_rating;

    @Expose
    @SerializedName("product_type")
    private String product_type;



    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getProduct_rating() {
        return product_rating;
    }

    public void setProduct_rating(String product_rating) {
        this.product_rating = product_rating;
    }

    public void setSeller_likes(Object seller_likes) {
        this.seller_likes = seller_likes;
    }

    public Object getSeller_likes() {
        return seller_likes;
    }

    public void setSeller_review_count(Object seller_review_count) {
        this.seller_review_count = seller_review_count;
    }

    public Object getSeller_review_count() {
        return seller_review_count;
    }

    public void setTotal_likes(Integer total_likes) {
        this.total_likes = total_likes;
    }

    public Integer getTotal_likes() {
        return total_likes;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setSeller_avg_rate(String seller_avg_rate) {
        this.seller_avg_rate = seller_avg_rate;
    }

    public String getSeller_avg_rate() {
        return seller_avg_rate;
    }

    public void setProduct_images(List<Product_images> product_images) {
        this.product_images = product_images;
    }

    public List<Product_images> getProduct_images() {
        return product_images;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setSelelr_name(String selelr_name) {
        this.selelr_name = selelr_name;
    }

    public String getSelelr_name() {
        return selelr_name;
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

    public void setProduct_attribute_list(List<Product_attribute_list> product_attribute_list) {
        this.product_attribute_list = product_attribute_list;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public List<Product_attribute_list> getProduct_attribute_list() {
        return product_attribute_list;
    }

    public void setSeller_id(Integer seller_id) {
        this.seller_id = seller_id;
    }

    public Integer getSeller_id() {
        return seller_id;
    }

}
