/*
 * One end-to-end test of the buyer's product details screen against the server. A seller is set up
 * through direct server calls with a contact number, a product with two variants and one rating
 * from another buyer. A second buyer then opens the product and checks, in order, its name and
 * prices, the review list, a new rating through the dialog, the all-reviews screen, sharing
 * through a storage permission and a chooser that waits for the screen to come back, and
 * contacting the seller, which the server counts.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import org.robolectric.fakes.RoboCursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rentedex.ui.buyer.acitivity.RatingReviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

public class ProductDetailsTest extends ShopTest {

    @Test
    public void detailsShowTheProductTakeARatingShareAndContactTheSeller() throws Exception {
        String w = Shop.word();
        Shop seller = Shop.seller(w + " Farm");
        // A US number, which the phone writes with separators.
        Accounts.call("common/editprofile", seller.token, "fullname", "Sami " + w + " Farm", "store_name", w + " Farm", "contact_number", "+12025550123");
        // The assertions below read the last four values as variant/price pairs: 500 gm at 20 AED
        // and 1000 gm at 35 AED.
        String id = Accounts.product(seller.token, w + " honey", 4, "500", "20", "1000", "35");
        // A rating of 4 with an empty comment; later its row hides the comment view, and with the
        // new 3 it averages to 3.5.
        Accounts.call("buyer/submitrating", Shop.buyer("Omar Critic").token, "product_id", id, "rating", "4", "comment", "");

        Activity details = Shop.openProduct(Accounts.signIn(Shop.buyer("Lina Buyer").email), w);
        assertEquals(w + " honey", Phone.text(details.getWindow().getDecorView(), R.id.tvProductName));
        assertEquals("1 / 2", Phone.text(details.getWindow().getDecorView(), R.id.imgCount));
        assertEquals("20 AED", Phone.text(details.getWindow().getDecorView(), R.id.tvProductsPrice));
        RecyclerView variants = details.findViewById(R.id.rvProductsAttribute);
        assertEquals(Arrays.asList("500 gm", "1000 gm"), Shop.rows(variants, R.id.tvProductAtt));
        // Tapping the second variant row switches the shown price from 20 to 35 AED.
        Phone.row(variants, 1).performClick();
        assertEquals("35 AED", Phone.text(details.getWindow().getDecorView(), R.id.tvProductsPrice));
        RecyclerView reviews = details.findViewById(R.id.rvReviews);
        assertEquals(Arrays.asList("Omar Critic"), Shop.rows(reviews, R.id.tvName));

        Phone.click(details.getWindow().getDecorView(), R.id.btnRateNow);
        // The Rate Now click has just shown the rating dialog, so it is the latest dialog.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingExperience)).setRating(3);
        Phone.type(rating.getWindow().getDecorView(), R.id.edtComment, "Good value");
        Phone.click(rating.getWindow().getDecorView(), R.id.tvButtonPositive);
        // The list reloads from the server, so the test waits until it holds both reviews.
        Phone.until(() -> reviews.getAdapter().getItemCount() == 2);
        Shop.idle();
        // The newest review comes first: this buyer's review is at 0 with its comment shown, and
        // the earlier review is at 1 with its comment view gone.
        View first = reviews.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lina Buyer", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvComment).getVisibility());
        assertEquals("Good value", ((TextView) first.findViewById(R.id.tvComment)).getText().toString());
        assertEquals(View.GONE, reviews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvComment).getVisibility());

        Phone.click(details.getWindow().getDecorView(), R.id.tvViewAll);
        Activity all = Phone.next(details);
        assertEquals(RatingReviewActivity.class, all.getClass());
        // Polled because the screen loads from the server; (4 + 3) / 2 gives 3.5.
        Phone.until(() -> Phone.text(all.getWindow().getDecorView(), R.id.tvRating).equals("3.5"));
        assertEquals("2 Reviews", Phone.text(all.getWindow().getDecorView(), R.id.tvReviewCount));

        // Share asks for storage first; once allowed, a chooser of the phone's share targets.
        Phone.click(details.getWindow().getDecorView(), R.id.ivShare);
        // The first tap only asks for storage permission; no chooser follows it.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        // Consumed so that it is not read later as the share intent.
        shadowOf(details).getNextStartedActivity(); // the system's permission screen
        // The contacts permissions are granted here as well, ahead of the contact step at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // A share target that accepts ACTION_SEND of any type is registered, so the chooser has
        // one entry to pick.
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Share");
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("*/*");
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(chat, send);
        // Kept so that a newly shown chooser can be told apart from any earlier dialog.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        Phone.click(details.getWindow().getDecorView(), R.id.ivShare);
        // Left while the picture loads, the screen shows the chooser once it is back.
        new Instrumentation().callActivityOnPause(details);
        new Instrumentation().callActivityOnStop(details);
        Phone.wait(Duration.ofSeconds(2));
        Phone.settle();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        // Started and resumed again, the screen is expected to show the chooser.
        new Instrumentation().callActivityOnStart(details);
        new Instrumentation().callActivityOnResume(details);
        Phone.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("Complete Action using...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Item 0 is the one registered target, so the shared intent is addressed to its package.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent shared = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.example.chat", shared.getPackage());
        // The text joins the product name, "Fresh " plus the name, and the app's store link.
        assertEquals(w + " honey, Fresh " + w + " honey https://play.google.com/store/apps/details?id=com.rentedex",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        // WhatsApp: the seller is not among the phone's contacts; the tap is counted for the seller.
        shadowOf(details.getContentResolver()).setCursor(new RoboCursor());
        Phone.click(details.getWindow().getDecorView(), R.id.ivWhatsAppTraffic);
        // Both the server's traffic count reaching 1 and the started intent are awaited, since
        // either may complete first.
        Phone.until(() -> Accounts.call("seller/sellerhome", seller.token).getInt("whatsapp_traffic_count") == 1
                && shadowOf(details).peekNextStartedActivity() != null);
        Intent whatsapp = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The jid is the seller's contact number without its leading plus sign, followed by the
        // messaging domain.
        assertEquals("12025550123@s.whatsapp.net", whatsapp.getStringExtra("jid"));
    }
}
