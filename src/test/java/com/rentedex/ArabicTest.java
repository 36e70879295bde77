/*
 * Under the ar qualifier and an Arabic default locale, a signed-in seller's dashboard drawer must
 * open from the right. The default locale is restored after each test so that later tests keep
 * their own language.
 */
package com.rentedex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ar")
public class ArabicTest {
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    /** Taps the toolbar's drawer button and checks the drawer slid in from the right. */
    static void openDrawer(Activity dashboard) {
        ViewGroup toolbar = dashboard.findViewById(R.id.toolbarHomeScreen);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is clicked, and the drawer toggle is among
            // them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = dashboard.findViewById(R.id.drawerLayout);
        // Each computeScroll call advances the drawer's slide. 60 frames of 16 ms is about 960 ms,
        // enough for it to finish.
        for (int frame = 0; frame < 60; frame++) { // the frames a screen would draw while the drawer slides
            Phone.wait(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // Gravity.RIGHT is an absolute side, so this checks that the mirrored layout really placed
        // the drawer on the right.
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void theDashboardOpensItsDrawerFromTheRight() throws Exception {
        Locale.setDefault(new Locale("ar"));
        String email = Accounts.seller("Layla Haddad", "Layla Sweets");
        Activity dashboard = Accounts.signIn(email);
        openDrawer(dashboard);
    }
}
