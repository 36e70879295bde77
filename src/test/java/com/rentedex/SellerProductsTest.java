/*
 * Exercises the seller's product screens against a test server: the paged product list, the add
 * form with its subscription limits and validation, editing images and stock rows, deleting, and
 * the read-only details with reviews. Data is arranged with direct server calls for products,
 * subscriptions and ratings. The seller then signs in and drives the screens, and results are
 * checked both on screen and by reading the product back through the API. Helpers cover stock
 * rows, image slots, the row popup menu, reaching Manage products, and back, which pauses and
 * resumes the dashboard so its list reloads. stock flattens a product's stock rows into one string
 * for comparison.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.rentedex.ui.buyer.acitivity.RatingReviewActivity;
import com.rentedex.ui.buyer.acitivity.SubscriptionActivity;
import com.rentedex.ui.seller.activity.AddProductsActivity;
import com.rentedex.ui.seller.activity.ProductDetailsActivity;
import com.rentedex.ui.seller.fragment.ManageProductFragment;
import com.rentedex.ui.seller.model.Product_images;
import com.rentedex.utility.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Seller jobs 1-4: manage products, add, edit and delete a product, its details. */
@RunWith(RobolectricTestRunner.class)
public class SellerProductsTest {

    @After
    public void settle() throws Exception {
        // Hands control to Phone.settle after every test, whether it passed or failed.
        Phone.settle();
    }

    static void typeRow(Activity form, int row, String attribute, String price) {
        // The row must already exist in the add-stock list. Its weight field takes the attribute,
        // and the price goes in the next field.
        View r = Phone.row(form.findViewById(R.id.rvAddStock), row);
        Phone.type(r, R.id.etWeight, attribute);
        Phone.type(r, R.id.etPrice, price);
    }

    static void deleteRow(Activity form, int row) throws Exception {
        // Confirms the dialog the delete icon opens; without the positive button the row stays.
        Phone.row(form.findViewById(R.id.rvAddStock), row).findViewById(R.id.ivDelete).performClick();
        Phone.pressDialogButton(R.id.tvButtonPositive);
    }

    static View slot(Activity form, int slot) {
        return Phone.row(form.findViewById(R.id.rvImageList), slot);
    }

    static boolean hasImage(Activity form, int slot) {
        // A slot counts as filled when its close icon is visible, since empty slots hide it.
        return slot(form, slot).findViewById(R.id.ivImageClose).getVisibility() == View.VISIBLE;
    }

    /** Whether the picture picked for the slot is compressed and waiting to be uploaded. */
    static boolean compressed(Activity form, int slot) throws Exception {
        // Reads the form's arrImageList field through Phone.field. A non-null upload marks a
        // picked picture as compressed, and a slot can show an image before this turns true.
        return ((List<Product_images>) Phone.field(form, "arrImageList")).get(slot).getImageUpload() != null;
    }

    static void camera(Activity form, int slot) throws Exception {
        slot(form, slot).performClick();
        Phone.pressDialogButton(R.id.btnCamera);
        Phone.camera(form, Phone.png());
        // Waits until the slot shows the picture from the camera.
        Phone.until(() -> hasImage(form, slot));
    }

    static void menu(RecyclerView list, int row, int item) {
        Phone.row(list, row).findViewById(R.id.ivMenu).performClick();
        // The row menu is a popup window, so its items are found in Robolectric's latest popup
        // rather than in the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    static RecyclerView manageProducts(Activity dashboard, int rows) throws Exception {
        Phone.drawer(dashboard, "Manage products");
        RecyclerView list = dashboard.findViewById(R.id.rvProducts);
        Phone.until(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) Phone.row(list, row).findViewById(R.id.tvProductName)).getText().toString();
    }

    /** Back on the dashboard, as when the screen on top of it closes. */
    static void back(Activity dashboard) {
        // Pausing and then resuming imitates the screen on top closing. The dashboard's list
        // reloads on resume, which the tests depend on.
        new Instrumentation().callActivityOnPause(dashboard);
        new Instrumentation().callActivityOnResume(dashboard);
    }

    static JSONObject details(String token, String id) throws Exception {
        return Accounts.call("seller/sellerproductdetails", token, "product_id", id);
    }

    static String stock(JSONObject details) throws Exception {
        // Joins the rows as attribute/price separated by single spaces: rows 500/12 and 1000/22
        // give "500/12 1000/22". No rows give an empty string.
        JSONArray rows = details.getJSONArray("product_attribute_list");
        String s = "";
        for (int i = 0; i < rows.length(); i++) {
            s += rows.getJSONObject(i).getString("sub_product_attribute") + "/" + rows.getJSONObject(i).getString("sub_product_price") + " ";
        }
        return s.trim();
    }

    static int products(String token) throws Exception {
        // Counts the products the server lists for the seller. The tests use it to prove that a
        // refused save sent nothing.
        return Accounts.call("seller/sellermanageproduct", token).getJSONArray("product_list").length();
    }

    @Test
    public void theProductListPagesAndReloadsOnReturn() throws Exception {
        String email = Accounts.seller("Omar Said", "Omar Grains");
        String token = Accounts.token(email);
        // Once marked paid, plan 2 allows eleven products. Without a plan, the next test shows
        // adding blocked at three.
        Accounts.call("common/subscribenow", token, "plan_id", "2", "reference", "TX-11");
        assertTrue(Server.get().markSubscriptionPaid(email));
        // Prices run from 11 to 21. Each new product goes on top, so Rice 11 leads the first page.
        for (int i = 1; i <= 11; i++) Accounts.product(token, "Rice " + i, 2, "1000", "" + (10 + i));
        Activity dashboard = Accounts.signIn(email);
        RecyclerView list = manageProducts(dashboard, 10);
        assertEquals("Rice 11", name(list, 0));
        assertEquals("Grains", ((TextView) Phone.row(list, 0).findViewById(R.id.tvProductsCategory)).getText().toString());

        // Reaching the page's last row loads the second page, which holds only Rice 1.
        Phone.row(list, 9);
        Phone.until(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("Rice 1", name(list, 10));

        Phone.row(list, 0).performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Added on the server while the details screen is up, so only a reload can show it.
        Accounts.product(token, "Rice 12", 2, "1000", "30");
        back(dashboard);
        Phone.until(() -> name(list, 0).equals("Rice 12"));
        // The reload starts over at page one, with Rice 12 on top and 10 rows, though the seller
        // now has 12 products.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void addingFollowsTheTrialTheQuotaAndTheExpiryTheServerReports() throws Exception {
        String email = Accounts.seller("Laila Hamad", "Laila Spices");
        String token = Accounts.token(email);
        // These three products use up what the seller may add without a plan.
        for (int i = 1; i <= 3; i++) Accounts.product(token, "Saffron " + i, 3, "5", "40");
        Activity dashboard = Accounts.signIn(email);
        manageProducts(dashboard, 3);
        Phone.click(dashboard.getWindow().getDecorView(), R.id.btnAddProduct);
        Phone.pressDialogButton(R.id.tvOk);
        // The add button shows the limit message instead of the form, and OK leads to the
        // subscription screen.
        assertEquals(dashboard.getString(R.string.subscription_limit_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // Once plan 1 is paid it allows 10 products, and the refresh copies that figure into the
        // session.
        Accounts.call("common/subscribenow", token, "plan_id", "1", "reference", "TX-1");
        assertTrue(Server.get().markSubscriptionPaid(email));
        ManageProductFragment fragment = (ManageProductFragment) ((FragmentActivity) dashboard)
                .getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        SessionManager session = new SessionManager(dashboard);
        fragment.onRefresh();
        Phone.until(() -> "10".equals(session.getProductAllowedToAdd()));
        Phone.click(dashboard.getWindow().getDecorView(), R.id.btnAddProduct);
        Activity form = Phone.next(dashboard);
        assertEquals(AddProductsActivity.class, form.getClass());

        // Moving the server's clock 31 days ahead lets plan 1 lapse, and the refresh stores the
        // expired flag Y in the session.
        Server.get().advanceDays(31);
        fragment.onRefresh();
        Phone.until(() -> "Y".equals(session.getIsSubscriptionExpired()));
        Phone.click(dashboard.getWindow().getDecorView(), R.id.btnAddProduct);
        Phone.pressDialogButton(R.id.tvOk);
        // While the plan is expired, the add button again shows the dialog, and OK starts another
        // screen.
        assertNotNull(shadowOf(dashboard).getNextStartedActivity());

        // The form opened while the plan was valid is still open, and its complete save must still
        // be refused with the expiry message.
        Phone.until(() -> ((Spinner) form.findViewById(R.id.spinnerCategory)).getAdapter() != null);
        Phone.type(form.getWindow().getDecorView(), R.id.etProductName, "Cumin");
        Phone.type(form.getWindow().getDecorView(), R.id.etProductDescription, "Whole seeds");
        Phone.grantMedia();
        camera(form, 0);
        typeRow(form, 0, "100", "9");
        Phone.press(form, R.id.btnSave, "Your subscription has expired. Please subscribe to add products.");
        // Nothing was added, so the seller still has 3 products.
        assertEquals(3, products(token));
    }

    @Test
    public void aSellerAddsAProductThroughTheForm() throws Exception {
        String email = Accounts.seller("Sami Noor", "Sami Dates");
        Activity dashboard = Accounts.signIn(email);
        Phone.drawer(dashboard, "Manage products");
        TextView empty = dashboard.findViewById(R.id.tvDataNotFound);
        Phone.until(() -> empty.getVisibility() == View.VISIBLE);
        // With no products, the list area shows the no-products message.
        assertEquals(dashboard.getString(R.string.str_no_latest_products), empty.getText().toString());

        Phone.click(dashboard.getWindow().getDecorView(), R.id.btnAddProduct);
        Activity form = Phone.next(dashboard);
        assertEquals(AddProductsActivity.class, form.getClass());
        Spinner category = form.findViewById(R.id.spinnerCategory);
        Phone.until(() -> category.getAdapter() != null);
        category.setSelection(2);
        Phone.type(form.getWindow().getDecorView(), R.id.etProductName, "Sukkari Dates");
        Phone.type(form.getWindow().getDecorView(), R.id.etProductDescription, "Sweet and soft.");

        slot(form, 0).performClick();
        Phone.pressDialogButton(R.id.btnCamera);
        // Choosing the camera first asks for permissions.
        assertNotNull(shadowOf(form).getLastRequestedPermission());
        // Storage allowed with the camera refused opens no camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Results follow the order of the
        // requested permissions, so only the third is refused. The test passes 2909 as the request
        // code.
        form.onRequestPermissionsResult(2909, shadowOf(form).getLastRequestedPermission().requestedPermissions, new int[]{0, 0, -1});
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(form).peekNextStartedActivity().getAction());
        Phone.grantMedia();
        // With all three granted the camera flow goes on, and Phone.camera returns a picture to
        // it.
        form.onRequestPermissionsResult(2909, shadowOf(form).getLastRequestedPermission().requestedPermissions, new int[]{0, 0, 0});
        Phone.camera(form, Phone.png());
        Phone.until(() -> hasImage(form, 0));
        slot(form, 1).performClick();
        Phone.pressDialogButton(R.id.btnGallery);
        Intent pick = Phone.gallery(form, Phone.png());
        // The gallery pick asks for images from external storage.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertEquals("image/*", pick.getType());
        Phone.until(() -> hasImage(form, 1));
        slot(form, 2).performClick();
        Phone.pressDialogButton(R.id.btnGallery);
        // A picked picture with no file path fails to load, so slot 2 stays empty and only two
        // images are sent.
        Phone.galleryWithoutPath(form);
        Phone.waitForSnackbar(form, "Can not load image");

        typeRow(form, 0, "500", "12");
        Phone.click(form.getWindow().getDecorView(), R.id.tvAddStock);
        typeRow(form, 1, "1000", "22");
        Phone.click(form.getWindow().getDecorView(), R.id.tvAddStock);
        // The third row was added empty and is deleted, so only 500/12 and 1000/22 remain to save.
        deleteRow(form, 2);
        Phone.press(form, R.id.btnSave, "Product added");
        // A successful save closes the form.
        assertTrue(form.isFinishing());

        // Back on the dashboard, the list reloads and shows the new product.
        back(dashboard);
        RecyclerView list = dashboard.findViewById(R.id.rvProducts);
        Phone.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Sukkari Dates", name(list, 0));
        // Category position 2 is shown as Spices in the list.
        assertEquals("Spices", ((TextView) Phone.row(list, 0).findViewById(R.id.tvProductsCategory)).getText().toString());
        String token = Accounts.token(email);
        String id = Accounts.call("seller/sellermanageproduct", token).getJSONArray("product_list").getJSONObject(0).getString("product_id");
        JSONObject stored = details(token, id);
        assertEquals("Sweet and soft.", stored.getString("product_description"));
        // The server holds the two loaded images and the two kept stock rows.
        assertEquals(2, stored.getJSONArray("product_images").length());
        assertEquals("500/12 1000/22", stock(stored));
    }

    @Test
    public void theAddFormRefusesEachInvalidFieldAndSendsAllStockRowsOrNone() throws Exception {
        String email = Accounts.seller("Rana Aziz", "Rana Honey");
        Activity dashboard = Accounts.signIn(email);
        Phone.drawer(dashboard, "Manage products");
        Phone.click(dashboard.getWindow().getDecorView(), R.id.btnAddProduct);
        Activity form = Phone.next(dashboard);
        Phone.until(() -> ((Spinner) form.findViewById(R.id.spinnerCategory)).getAdapter() != null);
        // Checks run in order and stop at the first failure: name, description, image, stock
        // attribute, empty price, zero price, then zero attribute. Each step fixes one field and
        // reveals the next message.
        Phone.press(form, R.id.btnSave, form.getString(R.string.val_product_name));
        Phone.type(form.getWindow().getDecorView(), R.id.etProductName, "Sidr Honey");
        Phone.press(form, R.id.btnSave, form.getString(R.string.val_product_des));
        Phone.type(form.getWindow().getDecorView(), R.id.etProductDescription, "Raw honey");
        Phone.press(form, R.id.btnSave, form.getString(R.string.please_select_image));
        Phone.grantMedia();
        camera(form, 0);
        Phone.press(form, R.id.btnSave, form.getString(R.string.attribute_error_msg));
        typeRow(form, 0, "500", "");
        Phone.press(form, R.id.btnSave, form.getString(R.string.price_error_msg));
        typeRow(form, 0, "500", "0");
        Phone.press(form, R.id.btnSave, form.getString(R.string.price_error_msg_1));
        typeRow(form, 0, "0", "80");
        Phone.press(form, R.id.btnSave, form.getString(R.string.attribute_valid_msg_1));
        typeRow(form, 0, "500", "80");

        // a later row still empty: nothing is sent, not even the first row
        Phone.click(form.getWindow().getDecorView(), R.id.tvAddStock);
        typeRow(form, 1, "250", "");
        // The second row's empty price blocks the whole save, and the server has no products
        // afterwards.
        Phone.press(form, R.id.btnSave, form.getString(R.string.price_error_msg));
        String token = Accounts.token(email);
        assertEquals(0, products(token));
        // a row given "0" and then deleted stands in the way of nothing
        typeRow(form, 1, "250", "0");
        // Deleting the row takes its zero price out of validation too.
        deleteRow(form, 1);

        // The refusal message is the fixed text followed by the offending word.
        String blocked = form.getString(R.string.you_are_not_allowed_to_add_word) + " fake";
        Phone.type(form.getWindow().getDecorView(), R.id.etProductDescription, "Raw honey, never fake");
        // Typing the word raises the message at once, before any save.
        Phone.waitForSnackbar(form, blocked);
        // Waiting four seconds outlasts the snackbar, so the refusal on save shows a fresh one.
        Phone.wait(Duration.ofSeconds(4));
        Phone.press(form, R.id.btnSave, blocked);
        Phone.type(form.getWindow().getDecorView(), R.id.etProductDescription, "Raw honey");
        Phone.press(form, R.id.btnSave, "Product added");
        String id = Accounts.call("seller/sellermanageproduct", token).getJSONArray("product_list").getJSONObject(0).getString("product_id");
        // Only the first row was sent: 500/80.
        assertEquals("500/80", stock(details(token, id)));
    }

    @Test
    public void aSellerEditsAProductsFieldsImagesAndStock() throws Exception {
        String email = Accounts.seller("Huda Saleh", "Huda Farm");
        String token = Accounts.token(email);
        // The product starts with two stock rows, 500/12 and 250/7, and the images it was created
        // with.
        String id = Accounts.product(token, "Khalas Dates", 3, "500", "12", "250", "7");
        JSONObject before = details(token, id);
        Activity dashboard = Accounts.signIn(email);
        RecyclerView list = manageProducts(dashboard, 1);
        menu(list, 0, R.id.llEdit);
        Activity form = Phone.next(dashboard);
        TextView name = form.findViewById(R.id.etProductName);
        // The form fills from the server. Waiting for image slot 1 makes sure both stored images
        // have loaded.
        Phone.until(() -> name.getText().toString().equals("Khalas Dates") && hasImage(form, 1));
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rvAddStock)).getAdapter().getItemCount());
        Phone.type(form.getWindow().getDecorView(), R.id.etProductName, "Khalas Dates Premium");

        slot(form, 0).findViewById(R.id.ivImageClose).performClick();
        Phone.until(() -> !hasImage(form, 0));
        // Closing a stored image deletes it on the server at once, before any save, so two images
        // become one.
        assertEquals(1, details(token, id).getJSONArray("product_images").length());
        Phone.grantMedia();
        camera(form, 2);
        slot(form, 2).findViewById(R.id.ivImageClose).performClick();
        // A picture just taken and then closed was never uploaded, so slot 2 ends empty.
        assertFalse(hasImage(form, 2));
        slot(form, 1).performClick();
        Phone.pressDialogButton(R.id.btnGallery);
        Phone.gallery(form, Phone.png());
        // Slot 1 gets a gallery picture, and the save waits until it is compressed and ready to
        // upload.
        Phone.until(() -> compressed(form, 1));

        typeRow(form, 1, "250", "0");
        // The old 250/7 row is given price 0 and deleted, which must not block the save.
        deleteRow(form, 1);
        Phone.click(form.getWindow().getDecorView(), R.id.tvAddStock);
        typeRow(form, 1, "1000", "20");
        Phone.click(form.getWindow().getDecorView(), R.id.tvAddStock);
        // A third row added empty and deleted leaves stock 500/12 and 1000/20.
        deleteRow(form, 2);
        Phone.press(form, R.id.btnSave, "Product updated");
        assertTrue(form.isFinishing());

        JSONObject after = details(token, id);
        assertEquals("Khalas Dates Premium", after.getString("product_name"));
        // The edit leaves category 3 untouched.
        assertEquals(3, after.getInt("category_id"));
        assertEquals("500/12 1000/20", stock(after));
        JSONArray images = after.getJSONArray("product_images");
        assertEquals(1, images.length());
        JSONObject second = before.getJSONArray("product_images").getJSONObject(1);
        // The remaining image keeps the id of the product's second original image but has a new
        // file, so the upload replaced it in place.
        assertEquals(second.getInt("id"), images.getJSONObject(0).getInt("id"));
        assertNotEquals(second.getString("image"), images.getJSONObject(0).getString("image"));
    }

    @Test
    public void aSellerDeletesProductsFromTheEditScreenAndFromTheList() throws Exception {
        String email = Accounts.seller("Nawal Kareem", "Nawal Store");
        String token = Accounts.token(email);
        Accounts.product(token, "Ajwa", 1, "500", "30");
        Accounts.product(token, "Saffron", 3, "5", "40");
        Activity dashboard = Accounts.signIn(email);
        RecyclerView list = manageProducts(dashboard, 2);
        // The newest product, Saffron, is row 0.
        menu(list, 0, R.id.llEdit);
        Activity form = Phone.next(dashboard);
        TextView name = form.findViewById(R.id.etProductName);
        Phone.until(() -> name.getText().toString().equals("Saffron"));
        // The edit screen's delete action, once confirmed, deletes the product on the server and
        // closes the form.
        shadowOf(form).clickMenuItem(R.id.action_delete);
        Phone.pressDialogButton(R.id.tvButtonPositive);
        Phone.until(form::isFinishing);
        assertEquals(1, products(token));

        back(dashboard);
        // The reloaded list holds the one product left, which is then deleted from its row menu.
        Phone.until(() -> list.getAdapter().getItemCount() == 1);
        menu(list, 0, R.id.llDelete);
        Phone.pressDialogButton(R.id.tvButtonPositive);
        // An empty list brings back the no-data message.
        Phone.until(() -> dashboard.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE);
        assertEquals(0, products(token));
    }

    @Test
    public void aSellerSeesAProductsDetailsAndAllItsReviews() throws Exception {
        String email = Accounts.seller("Yusuf Adel", "Yusuf Bees");
        String token = Accounts.token(email);
        String id = Accounts.product(token, "Sidr Honey", 4, "250", "80", "500", "150");
        // Two buyers rate 5 and 4 and each likes the product, so the screen should show an average
        // of 4.5 and 2 likes.
        String[][] reviews = {{"Mona Ali", "5", "Lovely"}, {"Zaid Omar", "4", "Good"}};
        for (String[] r : reviews) {
            String buyer = Accounts.token(Accounts.buyer(r[0]));
            Accounts.call("buyer/submitrating", buyer, "product_id", id, "rating", r[1], "comment", r[2]);
            Accounts.call("buyer/likedislike", buyer, "product_id", id, "is_like", "Y");
        }
        Activity dashboard = Accounts.signIn(email);
        RecyclerView list = manageProducts(dashboard, 1);
        Phone.row(list, 0).performClick();
        Activity screen = Phone.next(dashboard);
        TextView title = screen.findViewById(R.id.tvProductName);
        Phone.until(() -> title.getText().toString().equals("Sidr Honey"));
        // The product id is shown with a leading #.
        assertEquals("#" + id, ((TextView) screen.findViewById(R.id.tvProductID)).getText().toString());
        // The image counter shows the first of the product's two images.
        assertEquals("1 / 2", ((TextView) screen.findViewById(R.id.imgCount)).getText().toString());
        assertEquals("4.5", ((TextView) screen.findViewById(R.id.tvSellerRating)).getText().toString());
        assertEquals("2 Likes", ((TextView) screen.findViewById(R.id.tvProductsLikeCount)).getText().toString());
        RecyclerView variants = screen.findViewById(R.id.rvProducts);
        assertEquals(2, variants.getAdapter().getItemCount());
        // Row 1 is the second stock row, 500/150, shown with gm and AED appended.
        assertEquals("500gm", ((TextView) Phone.row(variants, 1).findViewById(R.id.tvWeight)).getText().toString());
        assertEquals("150AED", ((TextView) Phone.row(variants, 1).findViewById(R.id.tvPrice)).getText().toString());
        // The details screen lists both reviews, and View more opens the full review screen, which
        // loads both as well.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rvReviews)).getAdapter().getItemCount());

        Phone.click(screen.getWindow().getDecorView(), R.id.tvViewMore);
        Activity all = Phone.next(screen);
        assertEquals(RatingReviewActivity.class, all.getClass());
        RecyclerView allReviews = all.findViewById(R.id.rvReviews);
        Phone.until(() -> allReviews.getAdapter().getItemCount() == 2);
    }
}
