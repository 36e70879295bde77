/*
 * Holds one JSON result that Gson maps into a message, an Integer code, five Integer counts keyed
 * total_number_1 to total_number_5, a Double average, a review count, an is_last value kept as
 * text and a list of Reviews. The class only stores values. No method here computes or checks
 * them, so average_rating is not derived from the counts.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingReviewModel {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Each count is null when its key is missing. Unboxing to int then throws
     * NullPointerException, so check before summing.
     */
    @Expose
    @SerializedName("total_number_4")
    private Integer total_number_4;
    @Expose
    @SerializedName("total_number_5")
    private Integer total_number_5;
    /**
     * Text, not a boolean, so a test must compare strings; Gson turns a JSON true here into
     * "true".
     */
    @Expose
    @SerializedName("is_last")
    private String is_last;
    @Expose
    @SerializedName("total_number_2")
    private Integer total_number_2;
    @Expose
    @SerializedName("total_number_3")
    private Integer total_number_3;
    @Expose
    @SerializedName("total_number_1")
    private Integer total_number_1;
    /**
     * Gson reads any JSON number here as a Double, so 4 comes back as 4.0, and it also parses a
     * quoted numeric string such as "4.5".
     */
    @Expose
    @SerializedName("average_rating")
    private Double average_rating;
    /**
     * A missing key leaves this null, not empty, and getReviews returns the stored list itself.
     */
    @Expose
    @SerializedName("reviews")
    private List<Reviews> reviews;
    @Expose
    @SerializedName("review_count")
    private Integer review_count;

    public void setTotal_number_2(Integer total_number_2) {
        this.total_number_2 = total_number_2;
    }

    public Integer getTotal_number_2() {
        return total_number_2;
    }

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

    public void setTotal_number_1(Integer total_number_1) {
        this.total_number_1 = total_number_1;
    }

    public Integer getTotal_number_1() {
        return total_number_1;
    }

    public void setReviews(List<Reviews> reviews) {
        this.reviews = reviews;
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

    public void setReview_count(Integer review_count) {
        this.review_count = review_count;
    }

    public Integer getReview_count() {
        return review_count;
    }

    public void setAverage_rating(Double average_rating) {
        this.average_rating = average_rating;
    }

    public Double getAverage_rating() {
        return average_rating;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setTotal_number_4(Integer total_number_4) {
        this.total_number_4 = total_number_4;
    }

    public Integer getTotal_number_4() {
        return total_number_4;
    }

    public void setTotal_number_3(Integer total_number_3) {
        this.total_number_3 = total_number_3;
    }

    public Integer getTotal_number_3() {
        return total_number_3;
    }

    public void setTotal_number_5(Integer total_number_5) {
        this.total_number_5 = total_number_5;
    }

    public Integer getTotal_number_5() {
        return total_number_5;
    }

}
