/*
 * Adapts a list of City_master entries to a spinner and shows each city's Arabic name in tvCity,
 * with the text coloured black. getItem returns null and getItemId returns 0, so a selection has
 * to be resolved by position in the caller's list.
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

public class SpinnerCityListAdapter extends BaseAdapter {
    Context context;
    /**
     * The empty starting list is replaced in the constructor, so row count and text follow the
     * list passed in.
     */
    ArrayList<City_master> cityDataList = new ArrayList<>();
    LayoutInflater inflter;

    public SpinnerCityListAdapter(Context applicationContext, ArrayList<City_master> cityData) {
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
        // A new row is inflated each time and the recycled view is dropped; BaseAdapter's
        // getDropDownView returns this same view for drop-down entries.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView tvCity = view.findViewById(R.id.tvCity);
        tvCity.setText(cityDataList.get(i).getCity_name_arabic());
        // The colour is set on every call, so each row, closed or in the drop-down, shows black
        // text whatever colour the layout sets.
        tvCity.setTextColor(context.getResources().getColor(R.color.black));
        return view;
    }


}
