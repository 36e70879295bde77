/*
 * Gson fills one plan from keys named like its fields. SubscriptionActivity passes planId,
 * planName and planPrice on to the payment screen, where the id travels as an int extra and the
 * price as a String.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subscription plan. plan_duration is display text; the dates are in seconds.
 */
public class SubscriptionPlan {

    /**
     * Boxed Integer, so it is null when the reply lacks plan_id.
     */
    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    /**
     * Kept as text, shown as-is and followed by the currency string on the payment screen.
     */
    @SerializedName("plan_price")
    @Expose
    private String planPrice;
    @SerializedName("plan_duration")
    @Expose
    private String planDuration;
    @SerializedName("plan_start_date")
    @Expose
    private Long planStartDate;
    @SerializedName("plan_end_date")
    @Expose
    private Long planEndDate;

    public Integer getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public Long getPlanStartDate() {
        return planStartDate;
    }

    public Long getPlanEndDate() {
        return planEndDate;
    }

}
