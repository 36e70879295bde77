/*
 * Feeds a list of category names into a spinner-style view. The same raw_category_list row is
 * inflated for both the closed display and the drop-down, with tvCategory set to the name at that
 * position.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rentedex.R;

import java.util.ArrayList;

public class ProductCategoryAdapter extends ArrayAdapter<String> {

    ArrayList<String> values;
    Context mContext;

    public ProductCategoryAdapter(ArrayList<String> objects, Context context) {
        // Resource id 0 is passed because both view methods are overridden and inflate their own
        // layout.
        super(context, 0, objects);
        values = objects;
        mContext = context;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated on every call and convertView is never reused; with a null parent,
        // the root's layout_ attributes are not applied.
        View rowView = inflater.inflate(R.layout.raw_category_list, null);
        TextView tvCategory = rowView.findViewById(R.id.tvCategory);
        tvCategory.setText(values.get(position));
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // This repeats getView, so the drop-down entries look the same as the closed spinner.
        View rowView = inflater.inflate(R.layout.raw_category_list, null);
        TextView tvCategory = rowView.findViewById(R.id.tvCategory);
        tvCategory.setText(values.get(position));
        return rowView;
    }
}
