/*
 * Builds a seller's notification feed through the API and checks the notifications screen. It
 * verifies the row texts for a new product from a followed seller, a review and a follow, paging
 * from ten rows to twelve, and which screen and product id each row kind opens. It also covers a
 * pull during a tap, offline and back online, and clear-all with its toolbar item. The open helper
 * taps a row and reads the next started intent from the activity shadow rather than launching it.
 * A second test opens the screen from an admin push and checks where Back leads.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.acitivity.LatestProductDetailsActivity;
import com.rentedex.ui.buyer.acitivity.RatingReviewActivity;
import com.rentedex.ui.buyer.fragment.FollowingFragment;
import com.rentedex.ui.seller.activity.FollowerSellerActivity;

import org.junit.Test;

import java.time.Duration;


public class NotificationsTest extends ShopTest {

    /** Taps row {@code position} and returns the screen it asks for. */
    private static Intent open(Activity screen, RecyclerView list, int position) {
        Phone.row(list, position).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void notificationsPageOpenEachKindAndClear() throws Exception {
        String w = Shop.word();
        Shop bakery = Shop.seller(w + " Bakery"), mill = Shop.seller(w + " Mill");
        String bread = Accounts.product(bakery.token, w + " bread", 2, "500", "4");
        Shop critic = Shop.buyer("Yara Critic");
        // The string splits into 19 single letters, ten Y and nine N, so the critic follows and
        // unfollows the bakery repeatedly and ends up following it.
        for (String follow : "YNYNYNYNYNYNYNYNYNY".split("")) {
            Accounts.call("buyer/followunfollow", critic.token, "seller_id", Accounts.id(bakery.email), "is_follow", follow);
        }
        Accounts.call("buyer/submitrating", critic.token, "product_id", bread, "rating", "5", "comment", "Soft");
        // The bakery follows the mill before the mill adds flour, so the flour notice reaches the
        // bakery's feed.
        Accounts.call("buyer/followunfollow", bakery.token, "seller_id", Accounts.id(mill.email), "is_follow", "Y");
        String flour = Accounts.product(mill.token, w + " flour", 2, "1000", "3");

        FragmentActivity dashboard = (FragmentActivity) Accounts.signIn(bakery.email);
        shadowOf(dashboard).clickMenuItem(R.id.action_notification);
        Activity notes = Phone.next(dashboard);
        RecyclerView list = notes.findViewById(R.id.rvNotification);
        // The twelve rows expected after paging match the ten follows, the review and the flour
        // notice, and the first page holds ten of them.
        Phone.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(w + " Mill added a new product: " + w + " flour", Shop.rows(list, R.id.tvUserName).get(0));
        assertEquals("New review from Yara Critic ", Shop.rows(list, R.id.tvUserName).get(1));
        assertEquals("Yara Critic started following you", Shop.rows(list, R.id.tvUserName).get(2));
        // Reaching row 9 pages in the remaining two rows.
        Phone.row(list, 9);
        Phone.until(() -> list.getAdapter().getItemCount() == 12);

        // Each row kind opens its own screen: the product row opens details with the flour id, the
        // review opens ratings with the bread id, and the follow opens the followers screen.
        Intent product = open(notes, list, 0);
        assertEquals(LatestProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(flour, product.getStringExtra("product_id"));
        Intent review = open(notes, list, 1);
        assertEquals(RatingReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(bread, review.getStringExtra("product_id"));
        assertEquals(FollowerSellerActivity.class.getName(), open(notes, list, 2).getComponent().getClassName());
        // A tap that lands while the list takes a reload is ignored; a failed reload stops the spinner.
        View first = Phone.row(list, 0);
        Shop.pull(notes);
        Phone.tapBeforeRelayout(list, first);
        // The tap on the row taken before the reload started no screen.
        assertEquals(null, shadowOf(notes).getNextStartedActivity());
        Phone.until(() -> list.getAdapter().getItemCount() == 10);
        Phone.offline();
        Shop.pull(notes);
        Phone.until(() -> notes.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE);
        assertFalse(Shop.swipe(list.getRootView()).isRefreshing());
        Phone.online();
        Shop.pull(notes);
        Phone.until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);

        Toolbar bar = notes.findViewById(R.id.included);
        // A short wait lets pending UI work run before the menu item's visibility is read.
        Phone.wait(Duration.ofMillis(50));
        assertTrue(bar.getMenu().findItem(R.id.action_clearall).isVisible());
        // Clear all is an action view, so its click goes through that view, and the dialog's
        // positive button confirms it.
        bar.getMenu().findItem(R.id.action_clearall).getActionView().performClick();
        Phone.pressDialogButton(R.id.tvButtonPositive);
        TextView empty = notes.findViewById(R.id.tvDataNotFound);
        Phone.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No notifications found", empty.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        Phone.wait(Duration.ofMillis(50));
        // With no notifications left, the clear-all item is hidden again.
        assertFalse(bar.getMenu().findItem(R.id.action_clearall).isVisible());
    }

    @Test
    public void backFromAnAdminPushOpensTheFollowingList() throws Exception {
        Accounts.signIn(Shop.buyer("Noor Buyer").email);
        Notification shown = Phone.push("type", "A", "title", "Eid offers", "text", "New stores this week");
        // The posted notification's content intent is opened directly, as a tap on it would open
        // it.
        Activity notes = Phone.open(shadowOf(shown.contentIntent).getSavedIntent());

        Phone.click(notes.getWindow().getDecorView(), R.id.ivBack);
        BuyerDashboardActivity dashboard = (BuyerDashboardActivity) Phone.next(notes);
        Shop.idle();
        // Back from a push-opened notifications screen starts the buyer dashboard with
        // FollowingFragment in the navigation frame and the title Following.
        assertEquals(FollowingFragment.class, dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen).getClass());
        assertEquals("Following", ((TextView) dashboard.findViewById(R.id.tvTitle)).getText().toString());
    }
}
