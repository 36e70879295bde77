package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bank account fields mapped from JSON by Gson. account_number is kept as text, so a long number
 * or one with leading zeros stays as sent.
 */
public class BankDetails {

    @SerializedName("account_number")
    @Expose
    private String account_number;
    @SerializedName("account_holder_name")
    @Expose
    private String account_holder_name;
    @SerializedName("bank_name")
    @Expose
    private String bank_name;
    @SerializedName("id")
    @Expose
    private Integer id;


    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }


    public String getAccount_number() {
        return account_number;
    }


    public void setAccount_holder_name(String account_holder_name) {
        this.account_holder_name = account_holder_name;
    }


    public String getAccount_holder_name() {
        return account_holder_name;
    }


    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }


    public String getBank_name() {
        return bank_name;
    }


    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getId() {
        return id;
    }

}
