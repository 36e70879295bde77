package com.rentedex.ui.buyer.adapter;

import com.plumillonforge.android.chipview.Chip;

/**
 * Chip whose type is always 0.
 */
public class Tag implements Chip {

    private int mType = 0;
    private int id;
    private String mName;

    public Tag(String name, int i) {
        mName = name;
        id = i;
    }

    // Chip text carries the id as a prefix: "id:name"
    @Override
    public String getText() {
        // For example id 7 and name "Fruit" give "7:Fruit".
        return id + ":" + mName;
    }

    public int getType() {
        return mType;
    }
}
