/*
 * Gson target for a content response that holds about, FAQ, terms and privacy sections plus a
 * numeric code; each section is parsed into its own type, and any absent key leaves its field
 * null.
 */
package com.rentedex.ui.buyer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyerCMSModel {

    @SerializedName("aboutus")
    @Expose
    private Aboutus aboutus;
    @SerializedName("faqs")
    @Expose
    private Faqs faqs;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("termsconditions")
    @Expose
    private Termsconditions termsconditions;
    @SerializedName("privacypolicy")
    @Expose
    private Privacy privacy;


    public void setAboutus(Aboutus aboutus) {
        this.aboutus = aboutus;
    }


    public Aboutus getAboutus() {
        return aboutus;
    }


    public void setFaqs(Faqs faqs) {
        this.faqs = faqs;
    }


    public Faqs getFaqs() {
        return faqs;
    }


    public void setCode(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }


    public void setTermsconditions(Termsconditions termsconditions) {
        this.termsconditions = termsconditions;
    }


    public Termsconditions getTermsconditions() {
        return termsconditions;
    }


    public void setPrivacy(Privacy privacy) {
        this.privacy = privacy;
    }


    public Privacy getPrivacy() {
        return privacy;
    }

}
