/*
 * Gson target for one page of notifications, holding the list, a numeric code, a message and the
 * is_last paging flag as text.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyerNotificationModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * is_last is a string flag, not a boolean; in the seller listing the same key is compared with
     * Y to stop paging.
     */
    @SerializedName("is_last")
    @Expose
    private String is_last;
    @SerializedName("notification_list")
    @Expose
    private List<Notification_list> notification_list = null;
    @SerializedName("message")
    @Expose
    private String message;


    public void setCode(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }


    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }


    public String getIs_last() {
        return is_last;
    }


    public void setNotification_list(List<Notification_list> notification_list) {
        this.notification_list = notification_list;
    }


    public List<Notification_list> getNotification_list() {
        return notification_list;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getMessage() {
        return message;
    }

}
