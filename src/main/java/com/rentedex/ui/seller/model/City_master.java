/*
 * A Gson-mapped city record carrying an id and its name in two languages, read from city_id,
 * city_name_english and city_name_arabic, with plain getters and setters.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City_master{

   	@SerializedName("city_name_arabic")
	@Expose
   	private String city_name_arabic;
	@SerializedName("city_name_english")
	@Expose
   	private String city_name_english;
	/**
	 * A boxed Integer, so a city without an id in the JSON reads back as null.
	 */
	@SerializedName("city_id")
	@Expose
   	private Integer city_id;

 	public void setCity_name_arabic(String city_name_arabic){
		this.city_name_arabic = city_name_arabic;
	}
 	public String getCity_name_arabic(){
		return this.city_name_arabic;
	}
	public void setCity_name_english(String city_name_english){
		this.city_name_english = city_name_english;
	}
	public String getCity_name_english(){
		return this.city_name_english;
	}
	public void setCity_id(Integer city_id){
		this.city_id = city_id;
	}
	public Integer getCity_id(){
		return this.city_id;
	}
}
