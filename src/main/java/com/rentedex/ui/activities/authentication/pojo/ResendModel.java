package com.rentedex.ui.activities.authentication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Message-only response (resend activation mail, forgot and change password).
 */
public class ResendModel {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Gson leaves this null when the response has no "message" key.
     */
    public String getMessage() {
        return message;
    }

}
