/*
 * Drives the app under Robolectric to check how pushes become notifications. A push that arrives
 * before anyone signs in, or one with no type, yields no notification. Each of the four types A,
 * P, F and R yields one whose title and text match the push and whose tap intent names a screen
 * with that type's extras. The helper tap checks a notification's text and returns the saved
 * intent, and the test ends by starting each intent to confirm the named activity opens.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rentedex.ui.buyer.acitivity.BuyerNotificationActivity;
import com.rentedex.ui.buyer.acitivity.LatestProductDetailsActivity;
import com.rentedex.ui.buyer.acitivity.RatingReviewActivity;
import com.rentedex.ui.seller.activity.FollowerSellerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The screen the notification's tap opens, after checking its text. */
    static Intent tap(Notification n, String title, String text) {
        // Title, text and big text must all match, so the expanded notification shows the same
        // words as the collapsed one. A missing extra fails here with a NullPointerException from
        // toString rather than with an assertion.
        assertEquals(title, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(text, n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Robolectric's shadow of the PendingIntent keeps the Intent it was built from, so the
        // test reads the target without firing it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void eachPushTypeShowsWhenSignedInAndItsTapOpensItsScreen() throws Exception {
        Activity signIn = AppStartTest.startFromLauncher();
        // Nobody is signed in yet, so even a typed push gives null.
        assertEquals(null, Phone.push("type", "A", "title", "Dhabi", "text", "Welcome"));

        String email = Server.email("huda");
        Server.get();
        // Registration must hand this phone's token to the server, as the next check confirms.
        String device = FirebaseInstanceId.getInstance().getToken();
        signIn = AccountTest.register(signIn, "Huda Ali", email, Accounts.PASSWORD);
        assertEquals(device, Server.get().deviceId(email));
        assertTrue(Server.get().verifyEmail(email));
        Accounts.token(email); // a sign-in on another device replaces the device id the server holds
        Accounts.signIn(signIn, email, Accounts.PASSWORD);
        // Signing in on this phone puts its token back, so pushes reach it again.
        assertEquals(device, Server.get().deviceId(email));
        // A plain notification message has no type: it shows nothing.
        assertEquals(null, Phone.push("title", "Dhabi", "text", "Welcome"));

        Intent admin = tap(Phone.push("type", "A", "title", "Dhabi", "text", "Welcome"), "Dhabi", "Welcome");
        assertEquals(BuyerNotificationActivity.class.getName(), admin.getComponent().getClassName());
        assertEquals("A", admin.getStringExtra("adminBuyer"));
        // The push carries product_id as the string "7", and the tap intent must hold it as the
        // int 7; getIntExtra's default of 0 would show if it were missing.
        Intent product = tap(Phone.push("type", "P", "title", "New product", "text", "Dates added", "product_id", "7"),
                "New product", "Dates added");
        assertEquals(LatestProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(7, product.getIntExtra("product_id", 0));
        assertTrue(product.getBooleanExtra("from_notification", false));
        Intent follow = tap(Phone.push("type", "F", "title", "New follower", "text", "Ali follows you"), "New follower", "Ali follows you");
        assertEquals(FollowerSellerActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("F", follow.getStringExtra("Follow"));
        Intent review = tap(Phone.push("type", "R", "title", "New review", "text", "Ali rated Dates", "product_id", "9"),
                "New review", "Ali rated Dates");
        assertEquals(RatingReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(9, review.getIntExtra("product_id", 0));
        assertEquals("R", review.getStringExtra("Review"));
        for (Intent screen : new Intent[]{admin, product, follow, review}) {
            // Each saved intent must actually start the activity it names.
            assertEquals(screen.getComponent().getClassName(), Phone.open(screen).getClass().getName());
        }
    }
}
