/*
 * Takes a guest, entered through the sign-in screen's guest link, through browsing one seller's
 * product. An unmatched search shows the empty message and a matched search shows the single
 * product. Like, notifications, rate, WhatsApp, follow and rate-store each raise the "Guest user"
 * prompt, which the prompted helper taps through and dismisses. Afterwards the server is asked
 * whether any like or follower was recorded, and the reviews screen of the unrated product is
 * checked for its empty state.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.fragment.LatestProductsFragment;

import org.junit.Test;

public class GuestTest extends ShopTest {

    /** Taps the view; a guest gets the sign-up prompt, which "Cancel" closes. */
    private static void prompted(View tapped) throws Exception {
        tapped.performClick();
        Phone.waitForDialog(R.id.tvTitle, "Guest user");
        Phone.pressDialogButton(R.id.tvPositive);
    }

    @Test
    public void aGuestBrowsesButIsAskedToSignUpToActAndSeesEmptyLists() throws Exception {
        String w = Shop.word();
        Shop seller = Shop.seller(w + " Nook");
        // The product id is kept so that the like count can be read back from the server after the
        // guest's taps.
        String id = Accounts.product(seller.token, w + " saffron", 3, "10", "60");
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvLoginAsGuest);
        FragmentActivity dashboard = (FragmentActivity) Phone.next(signIn);
        View latest = Shop.fragment(dashboard, LatestProductsFragment.class).getView();
        RecyclerView list = latest.findViewById(R.id.rvLatestProducts);
        SearchView search = dashboard.findViewById(R.id.action_search);
        // The word plus "none" matches no product, which gives the empty state with the list
        // hidden.
        search.setQuery(w + "none", false);
        Phone.until(() -> latest.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE);
        assertEquals("No products found", ((TextView) latest.findViewById(R.id.tvDataNotFound)).getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        search.setQuery(w, false);
        Phone.until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        prompted(Phone.row(list, 0).findViewById(R.id.llLike));
        shadowOf(dashboard).clickMenuItem(R.id.action_notification);
        // The notification prompt is answered with its negative button instead, and that choice
        // must start SignInActivity.
        Phone.pressDialogButton(R.id.tvNegative);
        assertEquals(SignInActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        Phone.row(list, 0).performClick();
        Activity details = Phone.next(dashboard);
        Phone.until(() -> ((TextView) details.findViewById(R.id.tvProductName)).length() > 0);
        // Like, rate and WhatsApp on the details screen each raise the same prompt, and the like
        // count staying at 0 shows the like tap changed nothing on the server.
        for (int tap : new int[]{R.id.llLike, R.id.btnRateNow, R.id.ivWhatsAppTraffic}) prompted(details.findViewById(tap));
        assertEquals(0, Shop.likes(id));

        Phone.click(details.getWindow().getDecorView(), R.id.tvViewAll);
        Activity reviews = Phone.next(details);
        Phone.until(() -> reviews.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE);
        assertEquals("No reviews yet", ((TextView) reviews.findViewById(R.id.tvDataNotFound)).getText().toString());
        assertEquals(View.GONE, reviews.findViewById(R.id.mainLayout).getVisibility());
        LayerDrawable stars = (LayerDrawable) ((RatingBar) reviews.findViewById(R.id.rating)).getProgressDrawable();
        // For a product with no reviews, layer 2 of the rating bar's progress drawable has no
        // color filter set.
        assertNull(stars.getDrawable(2).getColorFilter());

        Phone.click(details.getWindow().getDecorView(), R.id.llStore);
        Activity store = Phone.next(details);
        Phone.until(() -> store.findViewById(R.id.tvFollow).getVisibility() == View.VISIBLE);
        for (int tap : new int[]{R.id.tvFollow, R.id.tvRateNow}) prompted(store.findViewById(tap));
        // Follow was only prompted, so the seller's follower list on the server must be empty.
        assertEquals(0, Accounts.call("seller/followerlist", seller.token).getJSONArray("follower_list").length());
    }
}
