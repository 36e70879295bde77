package com.rentedex.ui.activities.authentication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Auth token of the login response; the Authorization header is "key value", e.g. "Bearer abc".
 */
public class Token {

    /**
     * Gson leaves either field null when its key is missing from the response.
     */
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
