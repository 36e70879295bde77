/*
 * Exercises the seller side through the real screens and a test server: paging and removing
 * followers, editing the seller profile and its validation, the dashboard an admin push opens, and
 * the read-only profile page. Static helpers sign a seller in and reach a screen, profileForm
 * through the drawer header and sellerDashboard through a tapped admin push, while follow acts as
 * a buyer directly on the server. Tests arrange data with server calls first and sign in
 * afterwards, so the screens load what those calls created. settle runs after every test.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.seller.SellerDashboardActivity;
import com.rentedex.ui.seller.activity.EditProfileSellerActivity;
import com.rentedex.ui.seller.activity.FollowerSellerActivity;
import com.rentedex.ui.seller.activity.MyProfileActivity;
import com.rentedex.ui.seller.fragment.SettingFragment;
import com.rentedex.utility.SessionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/** Seller jobs 5-9: followers, the profile, the seller dashboard, my profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class SellerAccountTest {

    @After
    public void settle() throws Exception {
        // Hands control to Phone.settle after every test, whether it passed or failed.
        Phone.settle();
    }

    /**
     * Acts as the buyer directly on the server, so an open screen sees the change only when it
     * reloads. The tests pass "Y" to follow and "N" to unfollow, and use the returned buyer token
     * for later calls such as a rating.
     */
    static String follow(String buyer, String seller, String yes) throws Exception {
        String token = Accounts.token(buyer);
        Accounts.call("buyer/followunfollow", token, "seller_id", seller, "is_follow", yes);
        return token;
    }

    static String title(Activity dashboard) {
        // The dashboard changes this toolbar title as the drawer switches screens.
        return Phone.text(dashboard.getWindow().getDecorView(), R.id.tvTitle);
    }

    /** Signs the seller in and taps the drawer's header: the profile form. */
    static Activity profileForm(String email) throws Exception {
        Activity dashboard = Accounts.signIn(email);
        // The header itself, not a drawer entry, leads to the edit form.
        Phone.header(dashboard).findViewById(R.id.llHeader).performClick();
        Activity profile = Phone.next(dashboard);
        assertEquals(EditProfileSellerActivity.class, profile.getClass());
        return profile;
    }

    /** Signs the seller in, then taps the admin push that comes: the seller dashboard it opens. */
    static Activity sellerDashboard(String email) throws Exception {
        Accounts.signIn(email);
        return sellerDashboard();
    }

    /** Taps the admin push that comes to the signed-in seller: the seller dashboard it opens. */
    static Activity sellerDashboard() throws Exception {
        // For a signed-in seller the type A push opens SellerDashboardActivity, while PushTest
        // shows the same type opening BuyerNotificationActivity for a buyer.
        Intent open = shadowOf(Phone.push("type", "A", "title", "New plans", "text", "See the new plans").contentIntent).getSavedIntent();
        assertEquals(SellerDashboardActivity.class.getName(), open.getComponent().getClassName());
        return Phone.open(open);
    }

    @Test
    public void aSellerPagesThroughFollowersAndRemovesOne() throws Exception {
        String email = Accounts.seller("Karim Haddad", "Karim Oils");
        String seller = Accounts.id(email);
        String[] fans = new String[11];
        // Eleven buyers follow, one more than the first page holds, so the second page has exactly
        // one row.
        for (int i = 0; i < 11; i++) follow(fans[i] = Accounts.buyer("Fan" + i + " Noor"), seller, "Y");
        Activity dashboard = Accounts.signIn(email);
        Phone.header(dashboard).findViewById(R.id.llFollower).performClick();
        Activity followers = Phone.next(dashboard);
        assertEquals(FollowerSellerActivity.class, followers.getClass());
        RecyclerView list = followers.findViewById(R.id.rvFollowers);
        // The first page stops at 10 rows. Rows run newest follower first, so Fan10 is on top and
        // Fan0 is last.
        Phone.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Fan10 Noor", ((TextView) Phone.row(list, 0).findViewById(R.id.tvName)).getText().toString());
        // Reaching row 9, the last of the page, brings in the second page.
        Phone.row(list, 9);
        Phone.until(() -> list.getAdapter().getItemCount() == 11);

        // the first fan unfollows on their phone before the seller removes them: the server's refusal shows
        follow(fans[0], seller, "N");
        // Row 10 is Fan0, who has just unfollowed, so the server refuses the removal the seller
        // confirms.
        Phone.row(list, 10).findViewById(R.id.tvRemove).performClick();
        Phone.pressDialogButton(R.id.tvButtonPositive);
        TextView message = followers.findViewById(R.id.tvDataNotFound);
        Phone.until(() -> message.getText().toString().equals("This user does not follow you"));
        // On that refusal the screen hides the list and shows the server's message in its place.
        assertEquals(View.GONE, list.getVisibility());

        ((SwipeRefreshLayout.OnRefreshListener) followers).onRefresh();
        // Refreshing reloads from page one without Fan0: Fan10 to Fan1 are 10 rows, exactly one
        // page.
        Phone.until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);
        // A tap that lands while the list takes a reload is ignored.
        View remove = Phone.row(list, 0).findViewById(R.id.tvRemove);
        Shop.pull(followers);
        // The tap lands while the adapter still has pending updates from the pull, so no
        // confirmation dialog opens.
        Phone.tapBeforeRelayout(list, remove);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Waits for the reload to be laid out so the next tap counts.
        Phone.until(() -> !list.hasPendingAdapterUpdates());
        Phone.row(list, 0).findViewById(R.id.tvRemove).performClick();
        Phone.pressDialogButton(R.id.tvButtonPositive);
        // Removing Fan10 leaves 9 rows with Fan9 on top. The server agrees: 11 followers, minus
        // Fan0's unfollow, minus this removal, gives 9.
        Phone.until(() -> list.getAdapter().getItemCount() == 9);
        assertEquals("Fan9 Noor", ((TextView) Phone.row(list, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(9, Accounts.call("seller/followerlist", Accounts.token(email)).getJSONArray("follower_list").length());
    }

    @Test
    public void aSellerEditsTheProfileWithPhotoStoreAndCity() throws Exception {
        String email = Accounts.seller("Salma Fares", "Salma Perfumes");
        Activity profile = profileForm(email);
        Spinner city = profile.findViewById(R.id.spinnerCity);
        Phone.until(() -> city.getAdapter() != null);
        // The form preselects the seller's stored city at position 1 once the city list arrives.
        // Position 0 is the choice the next test shows being refused as no city.
        assertEquals(1, city.getSelectedItemPosition());
        // The contact shows without the +971 prefix the server stores, as the later contact_number
        // check shows.
        assertEquals("501234567", Phone.text(profile.getWindow().getDecorView(), R.id.etContact));
        assertEquals("Salma Perfumes", Phone.text(profile.getWindow().getDecorView(), R.id.etStoreName));

        Phone.type(profile.getWindow().getDecorView(), R.id.etStoreName, "Salma Oud");
        Phone.type(profile.getWindow().getDecorView(), R.id.etSellerName, "Salma Fares Ali");
        Phone.type(profile.getWindow().getDecorView(), R.id.etContact, "509876543");
        city.setSelection(3);
        // Media permission is granted before the tap, so the gallery opens without a permission
        // request.
        Phone.grantMedia();
        Phone.click(profile.getWindow().getDecorView(), R.id.ivSellerProfile);
        Phone.pressDialogButton(R.id.btnGallery);
        Intent pick = Phone.gallery(profile, Phone.png());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertEquals("image/*", pick.getType());
        // The form keeps the chosen picture's path in its profile_path field. The wait ends when
        // that path points under the app's cache images folder.
        Phone.until(() -> Phone.field(profile, "profile_path").toString().contains("/cache/images/"));
        Phone.press(profile, R.id.btnSubmitSeller, "Profile updated");
        // After a successful update the form starts BuyerDashboardActivity next.
        assertEquals(BuyerDashboardActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // Signing in again through the API returns the stored user, which proves the update
        // reached the server and not just the screen.
        JSONObject user = Accounts.call("common/login", null, "email", email, "password", Accounts.PASSWORD).getJSONObject("user");
        assertEquals("Salma Oud", user.getString("store_name"));
        assertEquals("Salma Fares Ali", user.getString("fullname"));
        // The nine typed digits come back with +971 in front.
        assertEquals("+971509876543", user.getString("contact_number"));
        assertEquals("الشارقة", user.getString("city"));
        // The session also holds the new store name, so other screens read it without a server
        // call.
        assertEquals("Salma Oud", new SessionManager(profile).getUser().getStore_name());
        try (InputStream in = new URL(user.getString("profile_image")).openStream()) {
            // Bytes 1 to 3 of a PNG file spell PNG. The assertion requires the stored image not to
            // be a PNG, and its message is what JUnit prints when it is one.
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertFalse("the picture is sent as picked, not compressed", new String(head, 1, 3, "ISO-8859-1").equals("PNG"));
        }
    }

    @Test
    public void theProfileFormRefusesEachInvalidField() throws Exception {
        Activity profile = profileForm(Accounts.seller("Hind Taha", "Hind Sweets"));
        Spinner city = profile.findViewById(R.id.spinnerCity);
        Phone.until(() -> city.getAdapter() != null);
        View form = profile.getWindow().getDecorView();
        // Each pair is an input field and the error string that field must show when left empty.
        int[][] fields = {{R.id.etStoreName, R.string.val_store_name}, {R.id.etSellerName, R.string.val_name},
                {R.id.etContact, R.string.vla_contactno}};
        for (int[] field : fields) {
            // The current value is kept and typed back after the check, so each pass leaves only
            // its own field empty.
            String kept = Phone.text(profile.getWindow().getDecorView(), field[0]);
            Phone.type(form, field[0], "");
            Phone.click(form, R.id.btnSubmitSeller);
            assertEquals(profile.getString(field[1]), Phone.error(profile, field[0]));
            Phone.type(form, field[0], kept);
        }
        // Seven digits is too short for the contact field; the nine digits typed next pass.
        Phone.type(form, R.id.etContact, "5012345");
        Phone.click(form, R.id.btnSubmitSeller);
        assertEquals(profile.getString(R.string.val_atleast_char_phone), Phone.error(profile, R.id.etContact));
        Phone.type(form, R.id.etContact, "501234567");
        city.setSelection(0);
        // Spinner selection listeners run from a posted message, so a short pause lets the form
        // see position 0 before the submit.
        Phone.wait(Duration.ofMillis(100));
        // With every text field valid, the empty city is the only error left, and it shows as a
        // message rather than a field error.
        Phone.press(profile, R.id.btnSubmitSeller, profile.getString(R.string.validation_empty_city));

        city.setSelection(2);
        Phone.click(form, R.id.ivSellerProfile);
        Phone.pressDialogButton(R.id.btnGallery);
        // Without media permission the gallery button only requests it and opens nothing.
        assertNotNull(shadowOf(profile).getLastRequestedPermission());
        Phone.grantMedia();
        // Once the permission is granted, pressing the gallery button again reaches the picker.
        Phone.pressDialogButton(R.id.btnGallery);
        // a picture the gallery lists but whose file is gone from the phone, then one with no file path
        Phone.gallery(profile, null);
        Phone.waitForSnackbar(profile, "Can not load image");
        // Waiting four seconds outlasts the snackbar, so the same message shown by the next
        // attempt is a fresh one.
        Phone.wait(Duration.ofSeconds(4));
        Phone.click(form, R.id.ivSellerProfile);
        Phone.pressDialogButton(R.id.btnGallery);
        Phone.galleryWithoutPath(profile);
        Phone.waitForSnackbar(profile, "Can not load image");
        Phone.wait(Duration.ofSeconds(4));
        // a camera closed without a shot
        Phone.click(form, R.id.ivSellerProfile);
        Phone.pressDialogButton(R.id.btnCamera);
        Phone.cancel(profile);
        // No picture ever loaded, so the submit is refused with the request for a local image.
        Phone.press(profile, R.id.btnSubmitSeller, profile.getString(R.string.validation_select_local_image));
    }

    @Test
    public void anAdminPushOpensTheSellerDashboardWithItsStatsFeedAndDrawer() throws Exception {
        String email = Accounts.seller("Adel Nasser", "Adel Market");
        // One product and one follower give both dashboard counters the value 1.
        Accounts.product(Accounts.token(email), "Figs", 1, "500", "15");
        follow(Accounts.buyer("Reem Khalid"), Accounts.id(email), "Y");
        Activity home = sellerDashboard(email);
        Phone.until(() -> Phone.text(home.getWindow().getDecorView(), R.id.tvFollowerCount).equals("1"));
        assertEquals("1", Phone.text(home.getWindow().getDecorView(), R.id.tvProductCount));
        assertEquals("Home", title(home));
        RecyclerView feed = home.findViewById(R.id.rvNewsFeed);
        // The news feed's first row reports the follow made above.
        assertEquals("Reem Khalid started following you", ((TextView) Phone.row(feed, 0).findViewById(R.id.tvUserName)).getText().toString());

        Phone.drawer(home, "Manage products");
        RecyclerView products = home.findViewById(R.id.rvProducts);
        Phone.until(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("Manage products", title(home));
        Phone.drawer(home, "Settings");
        // The Settings entry is checked through the fragment in the content frame as well as
        // through the title.
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen) instanceof SettingFragment);
        assertEquals("Settings", title(home));
        Phone.drawer(home, "Help");
        assertEquals("Help", title(home));
        Phone.drawer(home, "Home");
        assertEquals("Home", title(home));

        Phone.header(home).findViewById(R.id.llProfile).performClick();
        // The header's profile link starts MyProfileActivity.
        assertEquals(MyProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Phone.drawer(home, "Sign out");
        Phone.pressDialogButton(R.id.tvButtonPositive);
        // Confirming sign out starts SignInActivity and clears the session's logged-in flag.
        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new SessionManager(home).isLoggedIn());
    }

    @Test
    public void myProfileShowsTheSellersOwnRatingCountsAndCity() throws Exception {
        String email = Accounts.seller("Fatima Zahra", "Fatima Bakes");
        String product = Accounts.product(Accounts.token(email), "Maamoul", 1, "250", "35");
        String buyer = follow(Accounts.buyer("Noor Hasan"), Accounts.id(email), "Y");
        // A single 4-star rating gives the store an average of 4.0.
        Accounts.call("buyer/submitrating", buyer, "product_id", product, "rating", "4", "comment", "Tasty");
        Activity home = sellerDashboard(email);
        Phone.until(() -> Phone.text(home.getWindow().getDecorView(), R.id.tvRating).equals("4.0"));
        // as the store screens keep the average of a store the user has just rated
        new SessionManager(home).storeDataByKey("avg_rating", "1.5");

        Phone.header(home).findViewById(R.id.llProfile).performClick();
        Activity profile = Phone.next(home);
        // My profile still shows 4.0 after avg_rating was overwritten with 1.5. The screen
        // therefore takes the rating from the server, not from that session key.
        assertEquals("4.0", Phone.text(profile.getWindow().getDecorView(), R.id.tvStoreRating));
        // The counts are shown with unit words, as in "1 Followers" and "1 Products".
        assertEquals("1 Followers", Phone.text(profile.getWindow().getDecorView(), R.id.tvFollower));
        assertEquals("1 Products", Phone.text(profile.getWindow().getDecorView(), R.id.tvProductCount));
        assertEquals("دبي", Phone.text(profile.getWindow().getDecorView(), R.id.tvCity));
        assertEquals("Fatima Bakes", Phone.text(profile.getWindow().getDecorView(), R.id.tvStoreName));

        Phone.click(profile.getWindow().getDecorView(), R.id.tvFollower);
        Activity followers = Phone.next(profile);
        RecyclerView list = followers.findViewById(R.id.rvFollowers);
        // The follower count opens the followers list, which holds the one follower.
        Phone.until(() -> list.getAdapter().getItemCount() == 1);
        Phone.click(profile.getWindow().getDecorView(), R.id.ivEdit);
        Activity edit = Phone.next(profile);
        assertEquals(EditProfileSellerActivity.class, edit.getClass());
        Spinner city = edit.findViewById(R.id.spinnerCity);
        Phone.until(() -> city.getAdapter() != null);
        // Position 3 is the city whose name the server returns after the update and my profile
        // must then show.
        city.setSelection(3);
        Phone.press(edit, R.id.btnSubmitSeller, "Profile updated");
        // A successful update closes the form.
        assertTrue(edit.isFinishing());
        new Instrumentation().callActivityOnResume(profile); // back on my profile
        // Resuming must refresh my profile, so the new city shows without reopening the screen.
        assertEquals("الشارقة", Phone.text(profile.getWindow().getDecorView(), R.id.tvCity));
    }
}
