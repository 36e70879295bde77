/*
 * One product variant as read by Gson: sub-product id, attribute, attribute type, price and
 * quantity, all kept as strings. The five mapped fields start as empty strings, so a key the JSON
 * omits reads back as empty instead of null, while an explicit JSON null still replaces the
 * default. is_deleted is local state with no JSON mapping.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product_attribute_list  {

   	@SerializedName("sub_product_quantity")
	@Expose
   	private String sub_product_quantity="";
	@SerializedName("sub_product_id")
	@Expose
   	private String sub_product_id="";
	@SerializedName("sub_product_attribute_type")
	@Expose
   	private String sub_product_attribute_type="";
	@SerializedName("sub_product_price")
	@Expose
   	private String sub_product_price="";
	@SerializedName("sub_product_attribute")
	@Expose
   	private String sub_product_attribute="";
    private String is_deleted="N";

    public void setSub_product_quantity(String sub_product_quantity){
		this.sub_product_quantity = sub_product_quantity;
	}
 	public String getSub_product_quantity(){
		return this.sub_product_quantity;
	}

	public void setSub_product_id(String sub_product_id){
		this.sub_product_id = sub_product_id;
	}
 	public String getSub_product_id(){
		return this.sub_product_id;
	}
	public void setSub_product_attribute_type(String sub_product_attribute_type){
		this.sub_product_attribute_type = sub_product_attribute_type;
	}
 	public String getSub_product_attribute_type(){
		return this.sub_product_attribute_type;
	}
	/**
	 * The price is text, so any arithmetic needs parsing first.
	 */
	public void setSub_product_price(String sub_product_price){
		this.sub_product_price = sub_product_price;
	}
 	public String getSub_product_price(){
		return this.sub_product_price;
	}
	public void setSub_product_attribute(String sub_product_attribute){
		this.sub_product_attribute = sub_product_attribute;
	}


    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getSub_product_attribute(){
		return this.sub_product_attribute;
	}
}
