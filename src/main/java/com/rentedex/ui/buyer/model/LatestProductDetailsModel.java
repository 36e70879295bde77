/*
 * Gson target for one product's detail response: product fields, its seller and store, the like
 * state and count, and nested lists of sub-products, images and reviews. Every field except isLike
 * is filled from the JSON key named in its @SerializedName. Boxed numbers and lists stay null when
 * their keys are absent.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatestProductDetailsModel {
    @SerializedName("product_category")
    @Expose
    private String product_category;
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * is_like arrives as text and is kept apart from the boolean isLike; nothing in this class
     * converts one into the other.
     */
    @SerializedName("is_like")
    @Expose
    private String is_like;
    /**
     * seller_id is held as a String here, unlike the Integer in Following_list.
     */
    @SerializedName("seller_id")
    @Expose
    private String seller_id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("product_id")
    @Expose
    private Integer product_id;
    /**
     * selelr_name is the key as the server spells it, so it must stay this way for the field to be
     * filled.
     */
    @SerializedName("selelr_name")
    @Expose
    private String selelr_name;
    @SerializedName("product_type")
    @Expose
    private String product_type;
    @SerializedName("product_name")
    @Expose
    private String product_name;
    @SerializedName("product_category_id")
    @Expose
    private Integer product_category_id;
    /**
     * Ratings are Double and counts are Integer; absent keys give null, which throws if unboxed
     * into a primitive.
     */
    @SerializedName("seller_avg_rate")
    @Expose
    private Double seller_avg_rate;
    @SerializedName("product_description")
    @Expose
    private String product_description;
    @SerializedName("seller_contact")
    @Expose
    private String seller_contact;
    /**
     * likes is an Integer count, while the like toggle response returns total_like_count as a
     * String, so updating this field from that response needs parsing.
     */
    @SerializedName("likes")
    @Expose
    private Integer likes;
    @SerializedName("store_name")
    @Expose
    private String store_name;
    @SerializedName("store_image")
    @Expose
    private String store_image;
    @SerializedName("seller_review_count")
    @Expose
    private Integer seller_review_count;
    @SerializedName("product_rate")
    @Expose
    private Double product_rate;
    /**
     * The three lists start as null and stay null when their keys are absent, while an empty JSON
     * array yields an empty list.
     */
    @SerializedName("sub_products")
    @Expose
    private List<Sub_products> sub_products = null;
    @SerializedName("product_images")
    @Expose
    private List<Product_images> product_images = null;
    @SerializedName("reviews")
    @Expose
    private List<Reviews> reviews = null;
    /**
     * Having no annotation, isLike is filled by Gson only from a key literally named isLike;
     * otherwise it stays false until setLike is called.
     */
    private boolean isLike;


    /**
     * Returns null when the response had no likes key.
     */
    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

    public void setReviews(List<Reviews> reviews) {
        this.reviews = reviews;
    }

    public Double getProduct_rate() {
        return product_rate;
    }

    public void setProduct_rate(Double product_rate) {
        this.product_rate = product_rate;
    }


    public void setSub_products(List<Sub_products> sub_products) {
        this.sub_products = sub_products;
    }


    public List<Sub_products> getSub_products() {
        return sub_products;
    }


    public void setCode(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }

    public void setSeller_review_count(Integer seller_review_count) {
        this.seller_review_count = seller_review_count;
    }


    public Integer getSeller_review_count() {
        return seller_review_count;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public String getMessage() {
        return message;
    }


    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }


    public String getProduct_name() {
        return product_name;
    }


    public void setProduct_category_id(Integer product_category_id) {
        this.product_category_id = product_category_id;
    }


    public Integer getProduct_category_id() {
        return product_category_id;
    }


    public void setSeller_avg_rate(Double seller_avg_rate) {
        this.seller_avg_rate = seller_avg_rate;
    }


    public Double getSeller_avg_rate() {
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


    public void setSeller_contact(String seller_contact) {
        this.seller_contact = seller_contact;
    }


    public String getSeller_contact() {
        return seller_contact;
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


    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }


    public String getSeller_id() {
        return seller_id;
    }


    public void setStore_image(String store_image) {
        this.store_image = store_image;
    }


    public String getStore_image() {
        return store_image;
    }

}
