/*
 * Gson model for one product entry in a latest product list response. It shares most JSON keys
 * with the most-requested model but types them differently. Ids, likes, prices and quantities are
 * plain Strings, one image comes as imageId and productImage instead of a list, sellerLikes is an
 * untyped Object, and sellerAvgRate is a Float. The accessors only read and write fields, with no
 * checks or conversion.
 */
package com.rentedex.ui.buyer.model.latestproductlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductList {

    /**
     * Every field is null until Gson finds its key, and it stays null for keys missing from the
     * response.
     */
    @SerializedName("city")
    @Expose
    private String city;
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
     * Gson's String handling also accepts a JSON number and stores its text, so both 3 and "3"
     * arrive here as "3".
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("product_category")
    @Expose
    private String productCategory;
    @SerializedName("product_type")
    @Expose
    private String productType;
    @SerializedName("product_rating")
    @Expose
    private String productRating;
    /**
     * Kept as text, so a count such as "12" must be parsed before any arithmetic.
     */
    @SerializedName("total_likes")
    @Expose
    private String totalLikes;
    /**
     * Together with productImage, this carries a single image, where the most-requested model
     * carries a list of ProductImage.
     */
    @SerializedName("image_id")
    @Expose
    private String imageId;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    @SerializedName("sub_product_attribute_type")
    @Expose
    private String subProductAttributeType;
    @SerializedName("sub_product_attribute")
    @Expose
    private String subProductAttribute;
    @SerializedName("sub_product_price")
    @Expose
    private String subProductPrice;
    @SerializedName("sub_product_quantity")
    @Expose
    private String subProductQuantity;
    @SerializedName("seller_id")
    @Expose
    private String sellerId;
    /**
     * The key must stay exactly as the server spells it, or the seller name is never filled.
     */
    @SerializedName("selelr_name")
    @Expose
    private String selelrName;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value. A number becomes a
     * Double (5 arrives as 5.0), a string becomes a String, and null stays null. Callers must
     * check the type before casting.
     */
    @SerializedName("seller_likes")
    @Expose
    private Object sellerLikes;
    @SerializedName("seller_review_count")
    @Expose
    private String sellerReviewCount;
    /**
     * A JSON number such as 4.5 becomes 4.5f. An absent key leaves null, and unboxing that to
     * float throws.
     */
    @SerializedName("seller_avg_rate")
    @Expose
    private Float sellerAvgRate;

    /**
     * Text, not Boolean, so callers compare the raw string.
     */
    @SerializedName("is_like")
    @Expose
    private String isLike;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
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

    public String getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(String totalLikes) {
        this.totalLikes = totalLikes;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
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

    public String getSubProductQuantity() {
        return subProductQuantity;
    }

    public void setSubProductQuantity(String subProductQuantity) {
        this.subProductQuantity = subProductQuantity;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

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

    /**
     * Returns whatever runtime type Gson chose, so use instanceof before casting.
     */
    public Object getSellerLikes() {
        return sellerLikes;
    }

    public void setSellerLikes(Object sellerLikes) {
        this.sellerLikes = sellerLikes;
    }

    public String getSellerReviewCount() {
        return sellerReviewCount;
    }

    public void setSellerReviewCount(String sellerReviewCount) {
        this.sellerReviewCount = sellerReviewCount;
    }

    /**
     * May return null, so check before unboxing.
     */
    public Float getSellerAvgRate() {
        return sellerAvgRate;
    }

    public void setSellerAvgRate(Float sellerAvgRate) {
        this.sellerAvgRate = sellerAvgRate;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

}
