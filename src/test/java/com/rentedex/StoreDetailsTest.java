/*
 * Seeds a seller with two products and a buyer on the test server, then opens that store from the
 * buyer dashboard's latest-sellers list. It checks the products, store name and product count on
 * the store screen. It then checks follow, unfollow and the snackbar's undo, each verified on the
 * buttons, the server-side follow count and the still-open dashboard's drawer header. A four-star
 * rating follows, and last the WhatsApp contact intent.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rentedex.ui.buyer.acitivity.StoreDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class StoreDetailsTest extends ShopTest {

    @Test
    public void storeShowsItsProductsFollowsWithUndoTakesARatingAndContactsTheSeller() throws Exception {
        // Every seeded name starts with this word, so lookups by name match only this test's store
        // and products.
        String w = Shop.word();
        Shop seller = Shop.seller(w + " Market");
        // A US number, which the phone writes with separators.
        Accounts.call("common/editprofile", seller.token, "fullname", "Sami " + w + " Market", "store_name", w + " Market", "contact_number", "+12025550123");
        Accounts.product(seller.token, w + " rice", 2, "1000", "8");
        Accounts.product(seller.token, w + " oats", 2, "500", "6");
        Shop buyer = Shop.buyer("Maha Buyer");
        Activity dashboard = Accounts.signIn(buyer.email);
        Shop.tab(dashboard, 1);
        RecyclerView sellers = dashboard.findViewById(R.id.rvLatestSellers);
        Phone.until(() -> Shop.rows(sellers, R.id.tvStoreName).contains(w + " Market"));
        // The row index is found by store name, since the list can hold other sellers.
        Phone.row(sellers, Shop.rows(sellers, R.id.tvStoreName).indexOf(w + " Market")).performClick();
        Activity store = Phone.next(dashboard);
        assertEquals(StoreDetailsActivity.class, store.getClass());
        RecyclerView products = store.findViewById(R.id.rvProducts);
        // The product list loads from the server, so assertions wait until both products are
        // shown.
        Phone.until(() -> products.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList(w + " oats", w + " rice"), Shop.rows(products, R.id.tvProductsName));
        assertEquals(w + " Market", ((TextView) store.findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals("2 Products", ((TextView) store.findViewById(R.id.tvSellerProducts)).getText().toString());

        Phone.click(store.getWindow().getDecorView(), R.id.tvFollow);
        Phone.until(() -> store.findViewById(R.id.tvFollowing).getVisibility() == View.VISIBLE);
        // Following is checked three ways: the button swap, the count the server reports for the
        // buyer and the drawer header count.
        assertEquals("You are now following " + w + " Market", Phone.snackbar(store));
        assertEquals(1, buyer.following());
        assertEquals("1", Phone.text(Phone.header(dashboard), R.id.tvFollowingCount));
        Phone.click(store.getWindow().getDecorView(), R.id.tvFollowing);
        Phone.until(() -> store.findViewById(R.id.tvFollow).getVisibility() == View.VISIBLE);
        assertEquals("You have unfollowed " + w + " Market", Phone.snackbar(store));
        assertEquals(0, buyer.following());
        // The snackbar's undo action re-follows, restoring both counts to 1.
        Phone.click(store.getWindow().getDecorView(), android.support.design.R.id.snackbar_action);
        Phone.until(() -> store.findViewById(R.id.tvFollowing).getVisibility() == View.VISIBLE);
        assertEquals(1, buyer.following());
        assertEquals("1", Phone.text(Phone.header(dashboard), R.id.tvFollowingCount));

        Phone.click(store.getWindow().getDecorView(), R.id.tvRateNow);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingExperience)).setRating(4);
        Phone.click(rating.getWindow().getDecorView(), R.id.tvButtonPositive);
        Phone.until(() -> ("Thank you for rating " + w + " Market").equals(Phone.snackbar(store)));

        // The WhatsApp button uses contacts, so both contact permissions are granted and every
        // query returns an empty cursor.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        shadowOf(store.getContentResolver()).setCursor(new RoboCursor());
        Phone.click(store.getWindow().getDecorView(), R.id.ivWhatsAppTraffic);
        Phone.until(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent whatsapp = shadowOf(store).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("12025550123@s.whatsapp.net", whatsapp.getStringExtra("jid"));
    }
}
