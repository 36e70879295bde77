/*
 * Holds a JSON result that Gson maps into a message, an Integer code and an Integer count under
 * whatsapp_traffic_count, with plain getters and setters.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhatsAppTraficModel {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * The count is null if the key is missing, so unboxing it to int needs a null check.
     */
    @Expose
    @SerializedName("whatsapp_traffic_count")
    private Integer whatsapp_traffic_count;

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public void setWhatsapp_traffic_count(Integer whatsapp_traffic_count) {
        this.whatsapp_traffic_count = whatsapp_traffic_count;
    }

    public Integer getWhatsapp_traffic_count() {
        return whatsapp_traffic_count;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
