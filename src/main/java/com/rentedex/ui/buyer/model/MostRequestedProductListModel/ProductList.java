/*
 * Gson model for one product entry in a most-requested product list response. Each field takes its
 * value from the JSON key named in its @SerializedName. @Expose matters only when the Gson
 * instance is built to skip fields without that annotation. The getters and setters only read and
 * write the fields, with no validation, conversion or defaults. Types vary by key: categoryId,
 * totalLikes, productPrice, sellerId and sellerLikes are Integer, images come as a list, and the
 * remaining values are strings.
 */
package com.rentedex.ui.buyer.model.MostRequestedProductListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductList {

    /**
     * A key that is missing from the response leaves its field null, so every value here may be
     * null after parsing.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_description")
    @Expose
    private String productDescription;
    /**
     * Typed as Integer here, but the latest-product model reads the same key as a String. A value
     * that Gson cannot read as an int fails the whole parse with an exception.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("product_category")
    @Expose
    private String productCategory;
    @SerializedName("product_type")
    @Expose
    private String productType;
    @SerializedName("product_rating")
    @Expose
    private String productRating;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Being a boxed Integer, this is null when the key is absent, and unboxing it to int then
     * throws a NullPointerException.
     */
    @SerializedName("total_likes")
    @Expose
    private Integer totalLikes;
    /**
     * Gson replaces this null when the key is present. If the key is absent or JSON null, it stays
     * null, so callers must check before iterating.
     */
    @SerializedName("product_images")
    @Expose
    private List<ProductImage> productImages = null;
    /**
     * The sub_product_* fields describe one variant carried on the same row as the parent product,
     * and all of them are kept as raw strings.
     */
    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    @SerializedName("sub_product_attribute_type")
    @Expose
    private String subProductAttributeType;
    @SerializedName("sub_product_attribute")
    @Expose
    private String subProductAttribute;
    /**
     * A String, unlike productPrice, which is an Integer, so comparing or adding the two prices
     * needs parsing first.
     */
    @SerializedName("sub_product_price")
    @Expose
    private String subProductPrice;

    /**
     * Sits in the same row as subProductPrice, so a screen can show either the product price or
     * the variant price.
     */
    @SerializedName("product_price")
    @Expose
    private Integer productPrice;

    @SerializedName("sub_product_quantity")
    @Expose
    private String subProductQuantity;
    @SerializedName("seller_id")
    @Expose
    private Integer sellerId;
    /**
     * The annotation value must match the key exactly as the server sends it; changing the
     * spelling leaves this field null.
     */
    @SerializedName("selelr_name")
    @Expose
    private String selelrName;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("seller_likes")
    @Expose
    private Integer sellerLikes;
    @SerializedName("seller_review_count")
    @Expose
    private String sellerReviewCount;
    @SerializedName("seller_avg_rate")
    @Expose
    private String sellerAvgRate;

    /**
     * Held as a String rather than Boolean, so it holds whatever text the server sends and callers
     * compare the text themselves.
     */
    @SerializedName("is_like")
    @Expose
    private String isLike;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductRating() {
        return productRating;
    }

    public void setProductRating(String productRating) {
        this.productRating = productRating;
    }

    public Integer getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes images changes this
     * object's contents.
     */
    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getSubProductAttributeType() {
        return subProductAttributeType;
    }

    public void setSubProductAttributeType(String subProductAttributeType) {
        this.subProductAttributeType = subProductAttributeType;
    }

    public String getSubProductAttribute() {
        return subProductAttribute;
    }

    public void setSubProductAttribute(String subProductAttribute) {
        this.subProductAttribute = subProductAttribute;
    }


    public String getSubProductPrice() {
        return subProductPrice;
    }

    public void setSubProductPrice(String subProductPrice) {
        this.subProductPrice = subProductPrice;
    }

    public Integer getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Integer productPrice) {
        this.productPrice = productPrice;
    }

    public String getSubProductQuantity() {
        return subProductQuantity;
    }

    public void setSubProductQuantity(String subProductQuantity) {
        this.subProductQuantity = subProductQuantity;
    }

    public Integer getSellerId() {
        return sellerId;
    }

    public void setSellerId(Integer sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * The accessor keeps the field's spelling, so callers use getSelelrName.
     */
    public String getSelelrName() {
        return selelrName;
    }

    public void setSelelrName(String selelrName) {
        this.selelrName = selelrName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * May return null when seller_likes was absent, like every Integer getter here.
     */
    public Integer getSellerLikes() {
        return sellerLikes;
    }

    public void setSellerLikes(Integer sellerLikes) {
        this.sellerLikes = sellerLikes;
    }

    public String getSellerReviewCount() {
        return sellerReviewCount;
    }

    public void setSellerReviewCount(String sellerReviewCount) {
        this.sellerReviewCount = sellerReviewCount;
    }

    public String getSellerAvgRate() {
        return sellerAvgRate;
    }

    public void setSellerAvgRate(String sellerAvgRate) {
        this.sellerAvgRate = sellerAvgRate;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

}
