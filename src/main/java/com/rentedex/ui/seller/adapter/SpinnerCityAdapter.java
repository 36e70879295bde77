/*
 * Adapts a list of City_master entries to a spinner, inflating custom_spinner_items for each row
 * and showing the city's Arabic name in tvCity. getItem returns null and getItemId returns 0, so
 * the selected city has to be read from the list by its position.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentedex.R;
import com.rentedex.ui.seller.model.City_master;

import java.util.ArrayList;

public class SpinnerCityAdapter extends BaseAdapter {
    Context context;
    /**
     * The empty starting list is replaced by the constructor argument, so getCount reflects the
     * caller's list.
     */
    ArrayList<City_master> cityDataList = new ArrayList<>();
    LayoutInflater inflter;

    public SpinnerCityAdapter(Context applicationContext, ArrayList<City_master> cityData) {
        this.context = applicationContext;
        cityDataList = cityData;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return cityDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the recycled view; BaseAdapter's
        // getDropDownView delegates to getView, so the drop-down uses this same row.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView tvCity = view.findViewById(R.id.tvCity);
        tvCity.setText(cityDataList.get(i).getCity_name_arabic());
        return view;
    }


}
