/*
 * Cuts the app off the network at chosen points and checks what each screen does with the failure.
 * One test pages the latest-sellers list offline and recovers with a pull to refresh. Two open
 * product and store screens offline and tap buttons that rely on details that never loaded. The
 * last lets calls fail for a deleted product, a WhatsApp tap and a follow, and checks that the
 * lists already shown stay. Phone.offline and Phone.online switch the app between the two states.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.rentedex.ui.buyer.fragment.LatestSellersFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class ServerErrorsTest extends ShopTest {

    @Test
    public void aFailedSellersPageIsShownAndARefreshStartsOver() throws Exception {
        String w = Shop.word();
        // Eleven stores, one more than the first page of 10 the list shows, so a second page
        // exists.
        for (int i = 1; i <= 11; i++) Accounts.seller("Sami Seller", w + " Stall" + i);
        FragmentActivity dashboard = (FragmentActivity) Accounts.signIn(Shop.buyer("Laila Buyer").email);
        Shop.tab(dashboard, 1);
        LatestSellersFragment sellers = Shop.fragment(dashboard, LatestSellersFragment.class);
        RecyclerView list = sellers.getView().findViewById(R.id.rvLatestSellers);
        TextView message = sellers.getView().findViewById(R.id.tvDataNotFound);
        Phone.until(() -> list.getAdapter().getItemCount() == 10);

        Phone.offline();
        // Reaching row 9, the last of the first page, asks for the next page, and that request
        // fails offline.
        Phone.row(list, 9);
        Phone.until(() -> message.getVisibility() == View.VISIBLE);
        assertTrue(message.getText().toString().startsWith("Failed to connect"));
        // On failure the message takes the list's place rather than showing beside it.
        assertEquals(View.GONE, list.getVisibility());
        Phone.online();
        // The pull reloads from the first page: 10 rows again, the newest store Stall11 on top,
        // and reaching row 9 once more fetches past them.
        Shop.pull(sellers);
        Phone.until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);
        assertEquals(w + " Stall11", Shop.rows(list, R.id.tvStoreName).get(0));
        Phone.row(list, 9);
        Phone.until(() -> list.getAdapter().getItemCount() > 10);
    }

    @Test
    public void aSellersTapsThatNeedDetailsThatNeverCameDoNothing() throws Exception {
        Shop seller = Shop.seller(Shop.word() + " Grove");
        String id = Accounts.product(seller.token, "Olives", 1, "500", "20");
        Activity home = Accounts.signIn(seller.email);
        RecyclerView mine = SellerProductsTest.manageProducts(home, 1);
        Phone.offline();
        Phone.row(mine, 0).performClick();
        Activity details = Phone.next(home);
        // Waits for the title block to be hidden, which is how the details screen looks when its
        // details never arrived.
        Phone.until(() -> details.findViewById(R.id.llTitle).getVisibility() == View.GONE);
        // View more needs only the product id the list row already had, so it still starts the
        // next screen with the id made in setup.
        Phone.click(details.getWindow().getDecorView(), R.id.tvViewMore);
        assertEquals(id, shadowOf(details).getNextStartedActivity().getStringExtra("product_id"));
        SellerProductsTest.menu(mine, 0, R.id.llEdit);
        Activity form = Phone.next(home);
        // The edit form's own load fails with the connection message; its delete item must then
        // leave the latest dialog not showing.
        Phone.until(() -> Phone.snackbar(form) != null && Phone.snackbar(form).startsWith("Failed to connect"));
        shadowOf(form).clickMenuItem(R.id.action_delete);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBuyersTapsThatNeedDetailsThatNeverCameDoNothing() throws Exception {
        String w = Shop.word();
        Accounts.product(Shop.seller(w + " Grove").token, w + " olives", 1, "500", "20");
        Activity dashboard = Accounts.signIn(Shop.buyer("Hala Buyer").email);
        ((SearchView) dashboard.findViewById(R.id.action_search)).setQuery(w, false);
        RecyclerView products = dashboard.findViewById(R.id.rvLatestProducts);
        Phone.until(() -> products.getAdapter().getItemCount() == 1);
        Phone.offline();
        Phone.row(products, 0).performClick();
        Activity product = Phone.next(dashboard);
        Phone.until(() -> product.findViewById(R.id.rvProductsAttribute).getVisibility() == View.GONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No assertion follows: the share tap passes if it returns without throwing while the
        // product's details are missing.
        Phone.click(product.getWindow().getDecorView(), R.id.ivShare);

        // Back online so the sellers tab can list the Grove store; the network is cut again just
        // before the store is opened.
        Phone.online();
        Shop.tab(dashboard, 1);
        RecyclerView sellers = dashboard.findViewById(R.id.rvLatestSellers);
        Phone.until(() -> Shop.rows(sellers, R.id.tvStoreName).contains(w + " Grove"));
        Phone.offline();
        Phone.row(sellers, Shop.rows(sellers, R.id.tvStoreName).indexOf(w + " Grove")).performClick();
        Activity store = Phone.next(dashboard);
        Phone.until(() -> store.findViewById(R.id.rvProducts).getVisibility() == View.GONE);
        Phone.click(store.getWindow().getDecorView(), R.id.ivWhatsAppTraffic);
        Phone.settle();
        // Once pending work has run, no activity may have been started by the WhatsApp tap.
        assertEquals(null, shadowOf(store).getNextStartedActivity());
    }

    @Test
    public void failedCallsShowTheirErrorAndKeepTheLists() throws Exception {
        String w = Shop.word();
        Shop seller = Shop.seller(w + " Corner");
        String gone = Accounts.product(seller.token, w + " tea", 3, "100", "9");
        Accounts.product(seller.token, w + " mint", 3, "100", "7");
        Activity dashboard = Accounts.signIn(Shop.buyer("Fadi Buyer").email);
        ((SearchView) dashboard.findViewById(R.id.action_search)).setQuery(w, false);
        RecyclerView products = dashboard.findViewById(R.id.rvLatestProducts);
        // The newer mint row comes first and tea second.
        Shop.waitRows(products, R.id.tvProductsName, Arrays.asList(w + " mint", w + " tea"));

        // Deleting tea on the server while the app still lists it makes the like on its row fail
        // with the server's message.
        Accounts.call("seller/sellerdeleteproduct", seller.token, "product_id", gone);
        Phone.row(products, 1).findViewById(R.id.llLike).performClick();
        Phone.until(() -> "Product not found".equals(Phone.snackbar(dashboard)));

        Phone.row(products, 0).performClick();
        Activity details = Phone.next(dashboard);
        View variants = details.findViewById(R.id.rvProductsAttribute);
        Phone.until(() -> variants.getVisibility() == View.VISIBLE);
        // Contacts permissions and an empty cursor let any contacts query made by the WhatsApp tap
        // run and find no rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        shadowOf(details.getContentResolver()).setCursor(new RoboCursor());
        Phone.offline();
        Phone.click(details.getWindow().getDecorView(), R.id.ivWhatsAppTraffic);
        // The tap shows a progress dialog at once; the failed call must close it, keep the
        // variants shown and leave the seller's WhatsApp traffic count at 0 on the server.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Phone.until(() -> !progress.isShowing());
        assertEquals(View.VISIBLE, variants.getVisibility());
        assertEquals(0, Accounts.call("seller/sellerhome", seller.token).getInt("whatsapp_traffic_count"));

        Phone.online();
        Phone.click(details.getWindow().getDecorView(), R.id.llStore);
        Activity store = Phone.next(details);
        RecyclerView storeProducts = store.findViewById(R.id.rvProducts);
        // Only one product remains, because tea was deleted.
        Phone.until(() -> storeProducts.getAdapter().getItemCount() == 1);
        Phone.offline();
        Phone.click(store.getWindow().getDecorView(), R.id.tvFollow);
        // A failed follow shows the connection message and leaves the products and the Follow
        // button as they were.
        Phone.until(() -> Phone.snackbar(store) != null && Phone.snackbar(store).startsWith("Failed to connect"));
        assertEquals(View.VISIBLE, storeProducts.getVisibility());
        assertEquals(View.VISIBLE, store.findViewById(R.id.tvFollow).getVisibility());
    }
}
