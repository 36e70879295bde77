/*
 * Checks the buyer's most requested tab on a small screen. Products rank by likes first, then by
 * the chosen order within a price and category filter, and are paged in twenties. The search box
 * also applies to this tab while it is shown. Twenty-one numbered products share category 3 at
 * prices just above two million, with grain in category 2 and a cheap pepper as controls.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.fragment.MostRequestedProductsFragment;
import com.rentedex.utility.SessionManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** On a 360 x 640 dp phone: a most requested row (with its 200 dp image) must fit the list to count as shown. */
@Config(qualifiers = "w360dp-h640dp")
public class MostRequestedProductsTest extends ShopTest {

    @Test
    public void mostRequestedFirstThenSortedWithinTheFilter() throws Exception {
        String w = Shop.word();
        Shop spices = Shop.seller(w + " Spices");
        // The array has 22 slots so that ids[i] belongs to product m i, and slot 0 stays unused.
        String[] ids = new String[22];
        for (int i = 1; i <= 21; i++) ids[i] = Accounts.product(spices.token, w + " m" + i, 3, "100", "" + (2000000 + i));
        Accounts.product(spices.token, w + " grain", 2, "100", "2000050");
        Accounts.product(spices.token, w + " pepper", 3, "100", "1000");
        // m5 is liked twice and m9 once, and each like is sent with the token from its own
        // Shop.buyer call.
        for (String like : new String[]{ids[5], ids[5], ids[9]}) {
            Accounts.call("buyer/likedislike", Shop.buyer("Liker One").token, "product_id", like, "is_like", "Y");
        }
        BuyerDashboardActivity dashboard = (BuyerDashboardActivity) Accounts.signIn(Shop.buyer("Hind Buyer").email);
        SearchView search = dashboard.findViewById(R.id.action_search);
        Shop.tab(dashboard, 2);
        MostRequestedProductsFragment requested = Shop.fragment(dashboard, MostRequestedProductsFragment.class);
        RecyclerView list = requested.getView().findViewById(R.id.rvMostRequestedProducts);
        Phone.until(() -> list.getAdapter().getItemCount() > 0);

        SessionManager session = new SessionManager(dashboard);
        float min = Float.parseFloat(session.getMincount()), max = Float.parseFloat(session.getMaxcount());
        Phone.click(requested.getView(), R.id.ivFilter);
        Shop.idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Only thumb 0 moves, to 1900000, which drops pepper at 1000, and the chip at position 2
        // then drops grain, leaving the 21 m products.
        Shop.drag(filter.findViewById(R.id.rangeSeekbar1), 0, (1900000 - min) / (max - min));
        Phone.row((RecyclerView) filter.findViewById(R.id.rvInterest), 2).performClick();
        Phone.click(filter.getWindow().getDecorView(), R.id.btnApply);
        // m5 with two likes and m9 with one lead, the rest follow newest first, and m1 is left for
        // the next page of twenty.
        List<String> expected = names(w, 5, 9, 21, 20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 8, 7, 6, 4, 3, 2);
        Shop.waitRows(list, R.id.tvProductName, expected);
        assertEquals("2", Shop.rows(list, R.id.tvProductsLikeCount).get(0));
        // Reaching row 19 loads the second page, which holds only m1.
        Phone.row(list, 19);
        expected.add(w + " m1");
        Shop.waitRows(list, R.id.tvProductName, expected);

        Phone.click(requested.getView(), R.id.tvSorted);
        Phone.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvFilter), 0).performClick();
        // After sort row 0 the page runs m1 to m20, so the likes no longer put m5 and m9 first,
        // and m21 moves to the next page.
        Shop.waitRows(list, R.id.tvProductName, names(w, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20));
        Phone.row(list, 19);
        Phone.until(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(w + " m21", Shop.rows(list, R.id.tvProductName).get(20));

        // Back from a far tab the chips are rebuilt; the applied one shows selected again.
        Shop.tab(dashboard, 0);
        Shop.tab(dashboard, 2);
        Phone.click(requested.getView(), R.id.ivFilter);
        Shop.idle();
        View chip = Phone.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvInterest), 2);
        assertEquals(R.drawable.border_pink_background, shadowOf(chip.findViewById(R.id.llRoot).getBackground()).getCreatedFromResId());

        // Text the search box takes while this page shows searches this page.
        search.setQuery(w + " pepper", false);
        // Pepper costs 1000, below the applied price floor, yet it is the single expected row.
        Shop.waitRows(list, R.id.tvProductName, Collections.singletonList(w + " pepper"));
    }

    /**
     * Builds "w m<n>" for each number, in the order given.
     */
    private static List<String> names(String w, int... numbers) {
        List<String> l = new ArrayList<>();
        for (int n : numbers) l.add(w + " m" + n);
        return l;
    }
}
