/*
 * A Gson-mapped reply holding a status code and four content sections (about us, FAQs, terms and
 * privacy), each parsed into its own nested type from the aboutus, faqs, termsconditions and
 * privacy keys. Any section absent from the reply is left null, so check each getter's result
 * before reading its contents.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerCMSModel {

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
	@SerializedName("privacy")
	@Expose
   	private Privacy privacy;

 	public void setAboutus(Aboutus aboutus){
		this.aboutus = aboutus;
	}
 	public Aboutus getAboutus(){
		return this.aboutus;
	}
	public void setFaqs(Faqs faqs){
		this.faqs = faqs;
	}
	public Faqs getFaqs(){
		return this.faqs;
	}
	public void setCode(Integer code){
		this.code = code;
	}
	public Integer getCode(){
		return this.code;
	}
	public void setTermsconditions(Termsconditions termsconditions){
		this.termsconditions = termsconditions;
	}
	public Termsconditions getTermsconditions(){
		return this.termsconditions;
	}
	public void setPrivacy(Privacy privacy){
		this.privacy = privacy;
	}
	public Privacy getPrivacy(){
		return this.privacy;
	}

}
