/*
 * A Gson-mapped reply to a product deletion: a code and message plus the same quota fields as
 * AddProductModel, using the same JSON keys and the same Integer and String types, so both replies
 * can be read with the same checks. Keys absent from the reply leave their fields null.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteProductData{

   	@SerializedName("code")
	@Expose
   	private Integer code;
	/**
	 * Both counts are boxed Integers, so check for null before comparing or unboxing them.
	 */
	@SerializedName("product_added_by_user")
	@Expose
   	private Integer product_added_by_user;
	@SerializedName("is_subscription_expired")
	@Expose
   	private String is_subscription_expired;
	@SerializedName("message")
	@Expose
   	private String message;
	@SerializedName("product_allowed_to_add")
	@Expose
   	private Integer product_allowed_to_add;

 	public void setCode(Integer code){
		this.code = code;
	}
 	public Integer getCode(){
		return this.code;
	}
	public void setProduct_added_by_user(Integer product_added_by_user){
		this.product_added_by_user = product_added_by_user;
	}
	public Integer getProduct_added_by_user(){
		return this.product_added_by_user;
	}
	public void setIs_subscription_expired(String is_subscription_expired){
		this.is_subscription_expired = is_subscription_expired;
	}
	public String getIs_subscription_expired(){
		return this.is_subscription_expired;
	}
	public void setMessage(String message){
		this.message = message;
	}
	public String getMessage(){
		return this.message;
	}
	public void setProduct_allowed_to_add(Integer product_allowed_to_add){
		this.product_allowed_to_add = product_allowed_to_add;
	}
	public Integer getProduct_allowed_to_add(){
		return this.product_allowed_to_add;
	}
}
