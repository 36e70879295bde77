/*
 * Runs a signed-in buyer through the Following screen against the live backend. Two follows are
 * set up through the API, and the test waits for the drawer header count. It then opens the list
 * from the header and unfollows sellers one at a time, checking the server's count and the header
 * count after each step. Along the way it pulls to refresh during a tap, goes offline and back
 * online, and checks the empty message once no seller is left.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentedex.ui.buyer.fragment.FollowingFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class FollowingTest extends ShopTest {

    @Test
    public void followingListUnfollowsAndTheDrawerCountFollows() throws Exception {
        // Seller names are built from this word and the expected row texts repeat it, so the list
        // checks match only the sellers made in this run.
        String w = Shop.word();
        Shop olive = Shop.seller(w + " Olive"), palm = Shop.seller(w + " Palm");
        Shop buyer = Shop.buyer("Dana Buyer");
        Accounts.call("buyer/followunfollow", buyer.token, "seller_id", Accounts.id(olive.email), "is_follow", "Y");
        Accounts.call("buyer/followunfollow", buyer.token, "seller_id", Accounts.id(palm.email), "is_follow", "Y");

        Activity dashboard = Accounts.signIn(buyer.email);
        // The header count arrives after sign-in, so the test waits for it to read 2 before it
        // uses the header.
        Phone.until(() -> "2".equals(Phone.text(Phone.header(dashboard), R.id.tvFollowingCount)));
        Phone.header(dashboard).findViewById(R.id.llFollowing).performClick();
        Shop.idle();
        assertEquals("Following", ((TextView) dashboard.findViewById(R.id.tvTitle)).getText().toString());
        View screen = Shop.fragment((android.support.v4.app.FragmentActivity) dashboard, FollowingFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rvFollowing);
        // The later follow, Palm, is expected first, and each name shows with "Sami " in front of
        // the name passed to Shop.seller.
        Shop.waitRows(list, R.id.tvSellerName, Arrays.asList("Sami " + w + " Palm", "Sami " + w + " Olive"));

        // Row 0 is Palm, so this unfollow leaves only Olive, and both the server count and the
        // header count must drop to 1.
        Phone.row(list, 0).findViewById(R.id.tvUnFollow).performClick();
        Shop.waitRows(list, R.id.tvSellerName, Collections.singletonList("Sami " + w + " Olive"));
        assertEquals(1, buyer.following());
        assertEquals("1", Phone.text(Phone.header(dashboard), R.id.tvFollowingCount));
        // A tap that lands while the list takes a reload is ignored; a failed reload stops the spinner.
        FollowingFragment following = Shop.fragment((android.support.v4.app.FragmentActivity) dashboard, FollowingFragment.class);
        // The row view is taken before the pull, so the tap below hits a view that the reload
        // replaces.
        View unfollow = Phone.row(list, 0).findViewById(R.id.tvUnFollow);
        Shop.pull(following);
        Phone.tapBeforeRelayout(list, unfollow);
        Phone.offline();
        Shop.pull(following);
        Phone.until(() -> screen.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE);
        assertFalse(Shop.swipe(screen).isRefreshing());
        // The ignored tap left Olive followed, so the server still reports one follow even though
        // the list showed the offline empty state.
        assertEquals(1, buyer.following());
        Phone.online();
        Shop.pull(following);
        // Waiting until the adapter has no pending updates makes row 0 the reloaded Olive row
        // before it is tapped.
        Phone.until(() -> list.getVisibility() == View.VISIBLE && !list.hasPendingAdapterUpdates());
        Phone.row(list, 0).findViewById(R.id.tvUnFollow).performClick();
        Phone.until(() -> screen.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE);
        assertEquals("You are not following anyone yet", ((TextView) screen.findViewById(R.id.tvDataNotFound)).getText().toString());
        assertEquals(0, buyer.following());
        assertEquals("0", Phone.text(Phone.header(dashboard), R.id.tvFollowingCount));
    }
}
