/*
 * Gson model of the signed-in user. Each field is bound to a JSON key through SerializedName and
 * has only a getter, so values come from deserialisation alone. Every field is boxed or a String,
 * so any key the response omits reads back as null.
 */
package com.rentedex.ui.activities.authentication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Signed-in user, read from the "user" object of the login, social-login and edit-profile
 * responses and stored as JSON in the session.
 */
public class User {

    /**
     * Null when the key is absent; CategoriesDetailsActivity passes it through String.valueOf,
     * which then gives the text "null".
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * "B" for a buyer, "S" for a seller.
     */
    @SerializedName("user_type")
    @Expose
    private String user_type;
    @SerializedName("profile_image")
    @Expose
    private String profile_image;
    @SerializedName("store_name")
    @Expose
    private String store_name;
    @SerializedName("contact_number")
    @Expose
    private String contact_number;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Kept as the server's raw string, not converted to a boolean.
     */
    @SerializedName("is_subscription_expired")
    @Expose
    private String is_subscription_expired;
    /**
     * These two counts are Integers; unboxing one whose key was missing throws
     * NullPointerException.
     */
    @SerializedName("product_allowed_to_add")
    @Expose
    private Integer product_allowed_to_add;
    @SerializedName("product_added_by_user")
    @Expose
    private Integer product_added_by_user;

    public Integer getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getCity() {
        return city;
    }

    public String getIs_subscription_expired() {
        return is_subscription_expired;
    }

    public Integer getProduct_allowed_to_add() {
        return product_allowed_to_add;
    }

    public Integer getProduct_added_by_user() {
        return product_added_by_user;
    }

}
