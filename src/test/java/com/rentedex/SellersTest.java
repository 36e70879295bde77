/*
 * Checks following and unfollowing stores from three buyer screens, with the server's follow list
 * as the judge. Setup goes straight to the server: two new stores, a critic's ratings of 5 and
 * 4.5, and a follow of Alpha by the buyer. The buyer then swaps the follow on the latest-sellers
 * tab, swaps it back on the most-rated tab, and checks that the drawer's Sellers page shows the
 * last state.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.fragment.LatestSellersFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class SellersTest extends ShopTest {

    /**
     * Polls until the adapter binds a row showing that store name, then returns the row at the
     * index of its first match.
     */
    private static View seller(RecyclerView list, String store) throws Exception {
        Phone.until(() -> Shop.rows(list, R.id.tvStoreName).contains(store));
        return Phone.row(list, Shop.rows(list, R.id.tvStoreName).indexOf(store));
    }

    @Test
    public void followFromLatestAndMostRatedSellers() throws Exception {
        String w = Shop.word();
        Shop alpha = Shop.seller(w + " Alpha"), beta = Shop.seller(w + " Beta");
        Shop buyer = Shop.buyer("Reem Buyer"), critic = Shop.buyer("Adel Critic");
        Accounts.call("buyer/submitratingstore", critic.token, "seller_id", Accounts.id(alpha.email), "rating", "5");
        Accounts.call("buyer/submitratingstore", critic.token, "seller_id", Accounts.id(beta.email), "rating", "4.5");
        Accounts.call("buyer/followunfollow", buyer.token, "seller_id", Accounts.id(alpha.email), "is_follow", "Y");

        BuyerDashboardActivity dashboard = (BuyerDashboardActivity) Accounts.signIn(buyer.email);
        Shop.tab(dashboard, 1);
        RecyclerView latest = dashboard.findViewById(R.id.rvLatestSellers);
        // Beta must lead with Alpha next; the word makes both names unique to this run.
        Phone.until(() -> Shop.first(latest, R.id.tvStoreName, Arrays.asList(w + " Beta", w + " Alpha")));
        seller(latest, w + " Alpha").findViewById(R.id.tvFollowing).performClick();
        // Alpha sits at row 1, so after the unfollow its freshly bound row must offer Follow again
        // while the server counts no follows.
        Phone.until(() -> buyer.following() == 0 && Shop.bound(latest, 1).findViewById(R.id.tvFollow).getVisibility() == View.VISIBLE);
        seller(latest, w + " Beta").findViewById(R.id.tvFollow).performClick();
        Phone.until(() -> buyer.following() == 1 && Shop.bound(latest, 0).findViewById(R.id.tvFollowing).getVisibility() == View.VISIBLE);

        Shop.tab(dashboard, 4);
        RecyclerView rated = dashboard.findViewById(R.id.rvMostRatedSellers);
        Phone.until(() -> Shop.rows(rated, R.id.tvStoreName).contains(w + " Beta"));
        List<String> stores = Shop.rows(rated, R.id.tvStoreName);
        // Alpha's 5 beats Beta's 4.5, so Alpha heads the most-rated list and its tvReviewCount
        // reads 5.0.
        assertEquals(w + " Alpha", stores.get(0));
        assertEquals("5.0", Shop.rows(rated, R.id.tvReviewCount).get(0));
        assertTrue(stores.indexOf(w + " Beta") > 0);
        // Beta has been followed since the latest tab, so its row shows Following.
        seller(rated, w + " Beta").findViewById(R.id.tvFollowing).performClick();
        Phone.until(() -> buyer.following() == 0);
        seller(rated, w + " Alpha").findViewById(R.id.tvFollow).performClick();
        Phone.until(() -> buyer.following() == 1);

        Phone.drawer(dashboard, "Sellers");
        assertEquals("Sellers", ((TextView) dashboard.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView drawn = Shop.fragment(dashboard, LatestSellersFragment.class).getView().findViewById(R.id.rvLatestSellers);
        Phone.until(() -> Shop.first(drawn, R.id.tvStoreName, Arrays.asList(w + " Beta", w + " Alpha")));
        // Alpha at row 1 shows Following, so the follow made on the most-rated tab carries over to
        // this page.
        assertEquals(View.VISIBLE, Shop.bound(drawn, 1).findViewById(R.id.tvFollowing).getVisibility());
    }
}
