/*
 * Exercises the buyer's latest-products list against seeded products. It covers paging in steps of
 * ten, search by the run's word, pull-to-refresh, and the filter dialog's price range, category
 * chip, sort choice and reset. Products are created through the API in a known order and at known
 * prices, so the expected row order can be worked out. The second test also leaves the tab and
 * returns to it, checking that the applied chip is still drawn selected.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.fragment.LatestProductsFragment;
import com.rentedex.utility.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class LatestProductsTest extends ShopTest {

    /**
     * Counts down from "from" to "to" inclusive, so names(p, 11, 2) gives p11 down to p2, ten
     * names, and a "from" below "to" gives an empty list.
     */
    private static List<String> names(String prefix, int from, int to) {
        List<String> l = new ArrayList<>();
        for (int i = from; i >= to; i--) l.add(prefix + i);
        return l;
    }

    @Test
    public void latestProductsPageSearchAndRefresh() throws Exception {
        String w = Shop.word(), x = Shop.word();
        Shop dates = Shop.seller(w + " Dates");
        // Products a1 to a11 are priced 11 to 21 and are created before the ten b products, so a
        // newest-first list starts with b10 down to b1.
        for (int i = 1; i <= 11; i++) Accounts.product(dates.token, w + " a" + i, 1, "500", "" + (10 + i));
        Shop other = Shop.seller(x + " Other");
        for (int i = 1; i <= 10; i++) Accounts.product(other.token, x + " b" + i, 2, "250", "5");

        BuyerDashboardActivity dashboard = (BuyerDashboardActivity) Accounts.signIn(Shop.buyer("Nada Buyer").email);
        LatestProductsFragment latest = Shop.fragment(dashboard, LatestProductsFragment.class);
        final RecyclerView list = latest.getView().findViewById(R.id.rvLatestProducts);
        Phone.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(names(x + " b", 10, 1), Shop.rows(list, R.id.tvProductsName));
        // Reaching row 9, the last row of the first page, loads the next page, which must bring
        // the count to 20.
        Phone.row(list, 9);
        Phone.until(() -> list.getAdapter().getItemCount() == 20);
        // The second page holds a11 down to a2, so a1 would be row 21 and is not loaded yet.
        assertEquals(names(w + " a", 11, 2), Shop.rows(list, R.id.tvProductsName).subList(10, 20));

        ((SearchView) dashboard.findViewById(R.id.action_search)).setQuery(w, false);
        // Searching by the first word matches only the eleven a products, and the first page holds
        // ten of them.
        Phone.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(names(w + " a", 11, 2), Shop.rows(list, R.id.tvProductsName));
        // a11 is priced 21 and comes first, so its price row reads "21" followed by the currency
        // string.
        assertEquals("21 " + dashboard.getString(R.string.price_aed), Shop.rows(list, R.id.tvProductsPrice).get(0));
        Phone.row(list, 9);
        Phone.until(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(w + " a1", Shop.rows(list, R.id.tvProductsName).get(10));

        // a12, priced 30, is created after the search, and the pull reloads ten rows with a12 on
        // top.
        Accounts.product(dates.token, w + " a12", 1, "500", "30");
        Shop.pull(latest);
        Phone.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(w + " a12", Shop.rows(list, R.id.tvProductsName).get(0));
    }

    @Test
    public void sortAndFilterByPriceAndCategoryKeepTheChoices() throws Exception {
        String w = Shop.word();
        Shop band = Shop.seller(w + " Band");
        // Creation order is elder, cedar, apple, date, berry, so newest first gives berry, date,
        // apple, cedar, elder, and only apple uses category 1.
        Accounts.product(band.token, w + " elder", 4, "500", "900000");
        Accounts.product(band.token, w + " cedar", 4, "500", "1300000");
        Accounts.product(band.token, w + " apple", 1, "500", "1100000");
        Accounts.product(band.token, w + " date", 4, "500", "1200000");
        Accounts.product(band.token, w + " berry", 4, "500", "1050000");
        BuyerDashboardActivity dashboard = (BuyerDashboardActivity) Accounts.signIn(Shop.buyer("Rana Buyer").email);
        LatestProductsFragment latest = Shop.fragment(dashboard, LatestProductsFragment.class);
        RecyclerView list = latest.getView().findViewById(R.id.rvLatestProducts);
        Phone.until(() -> list.getAdapter().getItemCount() > 0);

        SessionManager session = new SessionManager(dashboard);
        // The slider spans the session's min and max counts, so a price maps to the thumb fraction
        // (price - min) / (max - min).
        float min = Float.parseFloat(session.getMincount()), max = Float.parseFloat(session.getMaxcount());
        Phone.click(latest.getView(), R.id.ivFilter);
        Dialog filter = ShadowDialog.getLatestDialog();
        Shop.idle();
        Shop.drag(filter.findViewById(R.id.rangeSeekbar1), 0, (1000000 - min) / (max - min));
        // With thumbs at 1000000 and 1350000, only elder at 900000 falls outside, and the rest
        // keep newest-first order.
        Shop.drag(filter.findViewById(R.id.rangeSeekbar1), 1, (1350000 - min) / (max - min));
        Phone.click(filter.getWindow().getDecorView(), R.id.btnApply);
        Shop.waitRows(list, R.id.tvProductsName, mine(w, "berry", "date", "apple", "cedar"));

        Phone.click(latest.getView(), R.id.ivFilter);
        Shop.idle();
        // Picking the chip at position 3 drops apple, the only category 1 product, while the price
        // range stays applied.
        Phone.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvInterest), 3).performClick();
        Phone.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnApply);
        Shop.waitRows(list, R.id.tvProductsName, mine(w, "berry", "date", "cedar"));
        Phone.click(latest.getView(), R.id.tvSorted);
        // After sort row 2 the expected order is berry, cedar, date, which is alphabetical by
        // name.
        Phone.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvFilter), 2).performClick();
        Shop.waitRows(list, R.id.tvProductsName, mine(w, "berry", "cedar", "date"));

        // Leaving the tab far enough rebuilds its view and chips; the applied chip shows selected again.
        Shop.tab(dashboard, 3);
        Shop.tab(dashboard, 0);
        // The fragment's view is rebuilt, so the list is looked up again instead of reusing the
        // old reference.
        RecyclerView again = latest.getView().findViewById(R.id.rvLatestProducts);
        Phone.until(() -> again.getAdapter().getItemCount() > 4);
        Phone.click(latest.getView(), R.id.ivFilter);
        Shop.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View honey = Phone.row((RecyclerView) dialog.findViewById(R.id.rvInterest), 3);
        // A selected chip is drawn with the pink border drawable, read through the shadow's source
        // resource id.
        assertEquals(R.drawable.border_pink_background, shadowOf(honey.findViewById(R.id.llRoot).getBackground()).getCreatedFromResId());

        Phone.click(dialog.getWindow().getDecorView(), R.id.btnReset);
        // Reset brings back all five products in newest-first order while the dialog stays open,
        // and the chip returns to the white border.
        Phone.until(() -> Shop.first(again, R.id.tvProductsName, mine(w, "berry", "date", "apple", "cedar", "elder")));
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.border_white_background, shadowOf(Phone.row((RecyclerView) dialog.findViewById(R.id.rvInterest), 3).findViewById(R.id.llRoot).getBackground()).getCreatedFromResId());
    }

    private static List<String> mine(String w, String... names) {
        List<String> l = new ArrayList<>();
        for (String n : names) l.add(w + " " + n);
        return l;
    }
}
