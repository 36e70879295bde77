/*
 * Walks the dashboard drawer for a guest, a password buyer, a Google buyer, a password seller and
 * a Google seller. It checks each one's items, in order, and what each item opens. It also tests
 * the home tabs and the double back press to leave. Each drawer walk ends on the sign-in screen,
 * via Login for the guest and Sign out for the others, and that screen is handed to the next
 * account's sign-in, so the accounts run as one chain in a fixed order.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.fragment.AllCategoriesFragment;
import com.rentedex.ui.buyer.fragment.BuyerDashboardFragment;
import com.rentedex.ui.buyer.fragment.HelpFragment;
import com.rentedex.ui.buyer.fragment.LatestProductsFragment;
import com.rentedex.ui.buyer.fragment.LatestSellersFragment;
import com.rentedex.ui.buyer.fragment.MostRatedSellersFragment;
import com.rentedex.ui.buyer.fragment.MostRequestedProductsFragment;
import com.rentedex.ui.seller.fragment.ManageProductFragment;
import com.rentedex.ui.seller.fragment.SettingFragment;
import com.rentedex.utility.SessionManager;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DashboardTest extends ShopTest {
    /**
     * Drawer titles that swap the dashboard's fragment, mapped to the fragment class each must
     * show. Other titles are handled by name in drawer().
     */
    private static final Map<String, Class<?>> OPENS = new HashMap<>();

    static {
        OPENS.put("Home", BuyerDashboardFragment.class);
        OPENS.put("Categories", AllCategoriesFragment.class);
        OPENS.put("Sellers", LatestSellersFragment.class);
        OPENS.put("Manage products", ManageProductFragment.class);
        OPENS.put("Settings", SettingFragment.class);
        OPENS.put("Help", HelpFragment.class);
    }

    /** Checks the drawer's items and what each opens; "Login" and "Sign out" end on the sign-in screen. */
    private static Activity drawer(Activity dashboard, String... titles) throws Exception {
        assertEquals(Arrays.asList(titles), Phone.drawerRows(dashboard));
        for (String title : titles) {
            Phone.drawer(dashboard, title);
            if (OPENS.containsKey(title)) {
                // The fragment in the navigation frame after the tap must be the mapped class, and
                // the title serves as the failure message.
                Fragment shownNow = ((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
                assertEquals(title, OPENS.get(title), shownNow.getClass());
            } else if (title.equals("Tell your friends")) {
                // Sharing starts a chooser. The send intent sits in its EXTRA_INTENT, and its text
                // must end with the store link.
                Intent chooser = shadowOf(dashboard).getNextStartedActivity();
                Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, share.getAction());
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.rentedex"));
            } else if (title.equals("Sign out")) {
                // Sign out asks first. After confirming, the test waits for the sign-in start to
                // be recorded, then checks that the session was cleared.
                Phone.waitForDialog(R.id.tvTitle, "Sign out");
                Phone.pressDialogButton(R.id.tvButtonPositive);
                Phone.until(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
                assertFalse(new SessionManager(dashboard).isLoggedIn());
            }
        }
        // Only Login or Sign out, which is always the last title, starts the sign-in screen that
        // this returns.
        Activity signIn = Phone.next(dashboard);
        assertEquals(SignInActivity.class, signIn.getClass());
        return signIn;
    }

    /** Google sign-in of an account registered with a password: the app asks to merge the two. */
    private static Activity google(Activity signIn, String email) throws Exception {
        // The email already belongs to a password account, so a merge dialog appears. Its negative
        // button is taken, and the drawer check that follows shows sign-in still reaches the
        // dashboard.
        Phone.googleSignIn(signIn, email, "Gina Social", null);
        Phone.pressDialogButton(R.id.tvButtonNegative);
        return Phone.next(signIn);
    }

    @Test
    public void eachKindOfUserSeesItsDrawerItemsAndTheyOpenWhatTheySay() throws Exception {
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvLoginAsGuest);
        // The guest ends with Login instead of Sign out and has no Settings item.
        signIn = drawer(Phone.next(signIn), "Home", "Categories", "Sellers", "Tell your friends", "Help", "Login");
        signIn = drawer(Accounts.signIn(signIn, Shop.buyer("Bilal Buyer").email, Accounts.PASSWORD),
                "Home", "Categories", "Sellers", "Tell your friends", "Settings", "Help", "Sign out");
        // Unlike the password buyer, the Google buyer has no Settings item, while both kinds of
        // seller keep it.
        signIn = drawer(google(signIn, Shop.buyer("Gina Buyer").email), "Home", "Categories", "Sellers", "Tell your friends", "Help", "Sign out");
        String[] seller = {"Home", "Manage products", "Categories", "Sellers", "Tell your friends", "Settings", "Help", "Sign out"};
        signIn = drawer(Accounts.signIn(signIn, Accounts.seller("Sami Seller", Shop.word()), Accounts.PASSWORD), seller);
        drawer(google(signIn, Accounts.seller("Gina Seller", Shop.word())), seller);
    }

    @Test
    public void homeTabsAndBackTwiceToLeave() throws Exception {
        Activity dashboard = Accounts.signIn(Shop.buyer("Tala Buyer").email);
        assertEquals("only the screen's own title shows", "", String.valueOf(((Toolbar) dashboard.findViewById(R.id.toolbarHomeScreen)).getTitle()));
        Class<?>[] pages = {LatestProductsFragment.class, LatestSellersFragment.class, MostRequestedProductsFragment.class,
                AllCategoriesFragment.class, MostRatedSellersFragment.class};
        String[] names = {"Latest products", "Latest sellers", "Most requested", "All categories", "Most rated sellers"};
        android.support.design.widget.TabLayout tabs = dashboard.findViewById(R.id.sliding_tabs);
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        // Tab i must be labelled names[i], show pages[i] and move the pager to page i.
        for (int i = 0; i < pages.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            Shop.tab(dashboard, i);
            assertEquals(pages[i], Shop.fragment((FragmentActivity) dashboard, (Class<? extends Fragment>) pages[i]).getClass());
            assertEquals(i, pager.getCurrentItem());
        }

        dashboard.onBackPressed();
        assertEquals("Press back again to exit", Phone.snackbar(dashboard));
        // After this 2500 ms wait, the next press no longer counts as a second one and only warns
        // again. The immediate third press finishes the dashboard.
        Phone.wait(Duration.ofMillis(2500));
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
