/*
 * Gson model of a city response; getCity_master stays null when the reply has no city_master key.
 */
package com.rentedex.ui.seller.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * City list for the city spinners.
 */
public class CityData {

    @SerializedName("city_master")
    @Expose
    private List<City_master> city_master = null;

    public List<City_master> getCity_master() {
        return city_master;
    }

}
