package com.rentedex.ui.buyer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.rentedex.ui.buyer.fragment.AllCategoriesFragment;
import com.rentedex.ui.buyer.fragment.LatestProductsFragment;
import com.rentedex.ui.buyer.fragment.LatestSellersFragment;
import com.rentedex.ui.buyer.fragment.MostRatedSellersFragment;
import com.rentedex.ui.buyer.fragment.MostRequestedProductsFragment;

import java.util.ArrayList;

/**
 * Tab fragments are created once here in fixed order: latest products, latest sellers, most
 * requested, all categories, most rated sellers.
 */
public class Pager extends FragmentStatePagerAdapter {

    //integer to count number of tabs
    int tabCount;

    ArrayList<Fragment> fragments = new ArrayList<>();

    //Constructor to the class
    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        //Initializing tab count
        this.tabCount = tabCount;

        fragments.add(new LatestProductsFragment());
        fragments.add(new LatestSellersFragment());
        fragments.add(new MostRequestedProductsFragment());
        fragments.add(new AllCategoriesFragment());
        fragments.add(new MostRatedSellersFragment());
    }


    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {

        //Returning the current tabs
        return fragments.get(position);
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        return tabCount;
    }
}
