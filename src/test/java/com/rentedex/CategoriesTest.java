/*
 * A seller adds two honey products through the server. A buyer then opens the Honey category from
 * the dashboard's categories tab, and opens the category list again through the drawer's
 * Categories item. Both routes must list the same four categories, and the product list shows the
 * product added last first.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rentedex.ui.buyer.acitivity.CategoriesDetailsActivity;
import com.rentedex.ui.buyer.fragment.AllCategoriesFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class CategoriesTest extends ShopTest {

    @Test
    public void categoriesFromTheTabAndTheDrawerOpenTheirProducts() throws Exception {
        String w = Shop.word();
        Shop hive = Shop.seller(w + " Hive");
        // Category 4 is the fourth seed category, Honey, matching its place in the list below.
        Accounts.product(hive.token, w + " clover", 4, "250", "40");
        Accounts.product(hive.token, w + " sidr", 4, "250", "90");
        List<String> categories = Arrays.asList("Dates", "Grains", "Spices", "Honey");

        FragmentActivity dashboard = (FragmentActivity) Accounts.signIn(Shop.buyer("Huda Buyer").email);
        Shop.tab(dashboard, 3);
        RecyclerView tab = Shop.fragment(dashboard, AllCategoriesFragment.class).getView().findViewById(R.id.rvCategoriesList);
        Shop.waitRows(tab, R.id.tvCategory, categories);
        // Row 3 is Honey, the fourth category.
        Phone.row(tab, 3).performClick();
        Activity honey = Phone.next(dashboard);
        assertEquals(CategoriesDetailsActivity.class, honey.getClass());
        assertEquals("Honey", ((TextView) honey.findViewById(R.id.title)).getText().toString());
        RecyclerView products = honey.findViewById(R.id.rvProducts);
        // Sidr was added after clover, so it must lead the list.
        Phone.until(() -> Shop.first(products, R.id.tvProductsName, Arrays.asList(w + " sidr", w + " clover")));

        Phone.drawer(dashboard, "Categories");
        assertEquals("Categories", ((TextView) dashboard.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView drawn = Shop.fragment(dashboard, AllCategoriesFragment.class).getView().findViewById(R.id.rvCategoriesList);
        Shop.waitRows(drawn, R.id.tvCategory, categories);
    }
}
