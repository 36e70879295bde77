/*
 * Holds one parsed sign-in response: Gson fills each field from the JSON key named in its
 * @SerializedName, and @Expose keeps the field in use when the Gson instance is built to skip
 * fields without it. The status flags are kept as strings, not booleans, so callers compare their
 * text, and any key missing from the response leaves its field null. The getters and setters only
 * read and write the fields, with no checks.
 */
package com.rentedex.ui.activities.authentication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInModel {

    @SerializedName("is_merge")
    @Expose
    private String is_merge;

    @SerializedName("is_email_found")
    @Expose
    private String is_email_found;

    /**
     * Integer rather than int, so a response without "code" leaves null here; unboxing that null
     * into an int throws.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("is_user_registered")
    @Expose
    private String is_user_registered;

    @SerializedName("is_email_verified")
    @Expose
    private String is_email_verified;

    @SerializedName("is_social_found")
    @Expose
    private String is_social_found;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from a nested JSON object under "user"; stays null when the key is absent.
     */
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Filled from a nested JSON object under "token", the same way as user.
     */
    @SerializedName("token")
    @Expose
    private Token token;

    /**
     * Returns the raw string from the response, or null when the key was missing; no value is
     * turned into a boolean here.
     */
    public String getIs_merge() {
        return is_merge;
    }

    public void setIs_merge(String is_merge) {
        this.is_merge = is_merge;
    }

    public void setIs_email_found(String is_email_found) {
        this.is_email_found = is_email_found;
    }

    public String getIs_email_found() {
        return is_email_found;
    }

    /**
     * @return The code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * @return The is_user_registered
     */
    public String getIs_user_registered() {
        return is_user_registered;
    }

    /**
     * @param is_user_registered The is_user_registered
     */
    public void setIs_user_registered(String is_user_registered) {
        this.is_user_registered = is_user_registered;
    }

    /**
     * @return The is_email_verified
     */
    public String getIs_email_verified() {
        return is_email_verified;
    }

    /**
     * @param is_email_verified The is_email_verified
     */
    public void setIs_email_verified(String is_email_verified) {
        this.is_email_verified = is_email_verified;
    }

    /**
     * @return The is_social_found
     */
    public String getIs_social_found() {
        return is_social_found;
    }

    /**
     * @param is_social_found The is_social_found
     */
    public void setIs_social_found(String is_social_found) {
        this.is_social_found = is_social_found;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * @return The token
     */
    public Token getToken() {
        return token;
    }

    /**
     * @param token The token
     */
    public void setToken(Token token) {
        this.token = token;
    }

}
