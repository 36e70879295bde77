package com.rentedex.ui.activities.authentication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration result. success is unboxed by the caller, so the key must be present.
 */
public class RegistrationModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the response lacks "success"; unboxing it then throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
