package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Subscription history. The plan array must be present, because the caller adds it directly.
 */
public class SubscriptionModel {

    @SerializedName("subscription_plans")
    @Expose
    private List<SubscriptionPlan> subscriptionPlans = null;

    public List<SubscriptionPlan> getSubscriptionPlans() {
        return subscriptionPlans;
    }

}
