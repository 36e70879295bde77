package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain status response; the caller parses it but reads nothing from it.
 */
public class ClearNotificationModel {

    /**
     * There are no getters; these fields are only ever filled by Gson through reflection.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

}
