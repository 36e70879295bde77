/*
 * Drives sign-up and sign-in through the app's screens under Robolectric against the test server.
 * The cases are a buyer with a gallery photo, a seller with a camera photo taken after the camera
 * permission is first denied, every validation message, and the terms dialog. The static helpers
 * chain screen to screen, each returning the activity that the previous screen started. After
 * registering, each account is marked verified on the server before signing in, and the test then
 * checks the saved session and downloads the uploaded photo to compare its bytes.
 */
package com.rentedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.activities.authentication.activity.SignUpActivity;
import com.rentedex.ui.activities.authentication.pojo.User;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.utility.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** From the sign-in screen: "Sign up", the buyer form, "Register", then the success dialog's OK. */
    static Activity register(Activity signIn, String name, String email, String password) throws Exception {
        return registerBuyer(signUp(signIn), name, email, password);
    }

    static Activity signUp(Activity signIn) throws Exception {
        // Tapping the sign-up link must open SignUpActivity, which is the activity returned.
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvSignUp);
        Activity signUp = Phone.next(signIn);
        assertEquals(SignUpActivity.class, signUp.getClass());
        return signUp;
    }

    static Activity registerBuyer(Activity signUp, String name, String email, String password) throws Exception {
        // Fields are looked up inside the included buyer form because the seller form reuses ids
        // such as etEmail and etPassword.
        View form = signUp.findViewById(R.id.includeBuyer);
        Phone.type(form, R.id.etName, name);
        Phone.type(form, R.id.etEmail, email);
        Phone.type(form, R.id.etPassword, password);
        Phone.click(form, R.id.btnBuyerRegister);
        // A successful registration shows a dialog, and its positive button leads on to the
        // sign-in screen.
        Phone.pressDialogButton(R.id.tvButtonPositive);
        return Phone.next(signUp);
    }

    /** Taps the profile picture, then the bottom sheet's camera: the camera writes the photo (or, given null, none). */
    static void cameraPhoto(Activity signUp, int picture, byte[] photo) throws Exception {
        Phone.click(signUp.getWindow().getDecorView(), picture);
        Phone.pressDialogButton(R.id.btnCamera);
        // With a null photo, the camera writes no file.
        Phone.camera(signUp, photo);
    }

    static byte[] download(String url) throws Exception {
        // Reads the whole response body, used to compare an uploaded profile image byte for byte.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Before
    public void grantPhotoPermissions() throws Exception {
        // Every test starts with media permissions granted. The seller test revokes the camera to
        // exercise the permission request.
        Phone.grantMedia();
    }

    @Test
    public void aBuyerRegisteredThroughTheAppSignsInOnceVerified() throws Exception {
        Server.get();
        String email = Server.email("amal");
        byte[] photo = Phone.png();
        Activity signUp = signUp(AppStartTest.startFromLauncher());
        Phone.click(signUp.getWindow().getDecorView(), R.id.ivBuyerProfile);
        Phone.pressDialogButton(R.id.btnGallery);
        // The helper answers the app's pick request with the photo and returns the intent the app
        // sent, so its action and MIME type can be checked.
        Intent pick = Phone.gallery(signUp, photo);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Activity signIn = registerBuyer(signUp, "Amal Noor", email, "secret12");
        assertEquals(SignInActivity.class, signIn.getClass());
        // The account must be marked verified on the server before the sign-in below can reach the
        // dashboard.
        assertTrue(Server.get().verifyEmail(email));

        Activity dashboard = Accounts.signIn(signIn, email, "secret12");

        assertEquals(BuyerDashboardActivity.class, dashboard.getClass());
        // A fresh SessionManager reads the stored session, which shows that sign-in persisted the
        // user.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals(email, session.getUser().getEmail());
        // The profile image URL from the session must serve exactly the bytes picked from the
        // gallery.
        assertArrayEquals(photo, download(session.getUser().getProfile_image()));
    }

    @Test
    public void aSellerRegistersWithACameraPhotoAndSignsInOnceVerified() throws Exception {
        Server.get();
        String email = Server.email("nadia");
        byte[] photo = Phone.png();
        Activity signUp = signUp(AppStartTest.startFromLauncher());
        Phone.click(signUp.getWindow().getDecorView(), R.id.tvSeller);
        View form = signUp.findViewById(R.id.includeSeller);
        Spinner city = form.findViewById(R.id.spinnerCity);
        // The city list loads after the tab is chosen, so the test waits until the spinner holds
        // five entries.
        Phone.until(() -> city.getCount() == 5);
        // With the camera denied, tapping the picture requests permissions instead of opening the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Phone.click(signUp.getWindow().getDecorView(), R.id.ivSellerProfile);
        Phone.pressDialogButton(R.id.btnCamera);
        // The camera is the third permission in the app's request (index 2).
        assertEquals(Manifest.permission.CAMERA, shadowOf(signUp).getLastRequestedPermission().requestedPermissions[2]);
        // Consumes the permission screen's start so that Phone.next later finds the sign-in
        // screen.
        shadowOf(signUp).getNextStartedActivity(); // the system's permission screen
        Phone.grantMedia();
        // Permission is granted now, so this second attempt reaches the camera.
        cameraPhoto(signUp, R.id.ivSellerProfile, photo);
        Phone.type(form, R.id.etStoreName, "Nadia Spices");
        Phone.type(form, R.id.etSellerName, "Nadia Karim");
        Phone.type(form, R.id.etEmail, email);
        Phone.type(form, R.id.etPassword, Accounts.PASSWORD);
        // The number is typed without a country code. The saved contact has the _971 string
        // prefixed, as checked below.
        Phone.type(form, R.id.etContact, "501234567");
        // The city at index 2 is expected to be saved as أبوظبي.
        city.setSelection(2);
        // Gives the spinner's selection time to be delivered before register reads it.
        Phone.wait(Duration.ofMillis(50));
        Phone.click(form, R.id.btnSellerRegister);
        Phone.pressDialogButton(R.id.tvButtonPositive);
        Activity signIn = Phone.next(signUp);
        assertTrue(Server.get().verifyEmail(email));

        Activity dashboard = Accounts.signIn(signIn, email, Accounts.PASSWORD);

        // The second drawer row is Manage products, an item the buyer's drawer lacks.
        assertEquals(Phone.string(R.string.manage_product), Phone.drawerRows(dashboard).get(1));
        User seller = new SessionManager(dashboard).getUser();
        // User type S marks a seller. The city is stored by its Arabic name even though this test
        // runs without the ar qualifier.
        assertEquals(Arrays.asList("S", "Nadia Karim", "Nadia Spices", Phone.string(R.string._971) + "501234567", "أبوظبي"),
                Arrays.asList(seller.getUser_type(), seller.getFullname(), seller.getStore_name(), seller.getContact_number(), seller.getCity()));
        assertArrayEquals(photo, download(seller.getProfile_image()));
    }

    @Test
    public void signUpShowsEachRuleAndTheServersRefusal() throws Exception {
        // An already verified account, so the last buyer case passes every local check and is
        // refused by the server as a duplicate.
        String taken = Accounts.buyer("Sara Taken");
        Activity signUp = signUp(AppStartTest.startFromLauncher());
        View buyer = signUp.findViewById(R.id.includeBuyer);
        // Each row holds a name, email, password and the expected snackbar. Each row breaks one
        // rule that the rows before it satisfied, and "12345" fails the password length rule.
        String[][] buyerCases = {
                {"", taken, Accounts.PASSWORD, Phone.string(R.string.val_name)},
                {"Sara", "", Accounts.PASSWORD, Phone.string(R.string.val_email)},
                {"Sara", "sara@example", Accounts.PASSWORD, Phone.string(R.string.val_email_valid)},
                {"Sara", taken, "", Phone.string(R.string.val_password)},
                {"Sara", taken, "12345", Phone.string(R.string.validation_customer_password_max)},
                {"Sara", taken, Accounts.PASSWORD, "This email is already registered"}};
        for (String[] c : buyerCases) {
            Phone.type(buyer, R.id.etName, c[0]);
            Phone.type(buyer, R.id.etEmail, c[1]);
            Phone.type(buyer, R.id.etPassword, c[2]);
            Phone.click(buyer, R.id.btnBuyerRegister);
            // Waits for this case's message before the next case retypes the fields.
            Phone.waitForSnackbar(signUp, c[3]);
        }

        // The city list stays one list however often the seller tab is chosen.
        View seller = signUp.findViewById(R.id.includeSeller);
        Spinner city = seller.findViewById(R.id.spinnerCity);
        Phone.click(signUp.getWindow().getDecorView(), R.id.tvSeller);
        Phone.until(() -> city.getAdapter() != null);
        Object firstList = city.getAdapter();
        Phone.click(signUp.getWindow().getDecorView(), R.id.tvBuyer);
        Phone.click(signUp.getWindow().getDecorView(), R.id.tvSeller);
        // Waiting for a different adapter object proves that the reload has run before its count
        // is checked.
        Phone.until(() -> city.getAdapter() != firstList);
        assertEquals(5, city.getCount());

        // A camera shot that never reached its file is no photo, nor is a picture with no file path.
        cameraPhoto(signUp, R.id.ivSellerProfile, null);
        // Both failures, the camera that wrote nothing and the picture without a path, show this
        // same message.
        Phone.waitForSnackbar(signUp, "Can not load image");
        // Four seconds let the first snackbar pass, so the next wait sees a new one.
        Phone.wait(Duration.ofSeconds(4));
        Phone.click(signUp.getWindow().getDecorView(), R.id.ivSellerProfile);
        Phone.pressDialogButton(R.id.btnGallery);
        Phone.galleryWithoutPath(signUp);
        Phone.waitForSnackbar(signUp, "Can not load image");
        // Nor is a camera closed without a shot.
        Phone.click(signUp.getWindow().getDecorView(), R.id.ivSellerProfile);
        Phone.pressDialogButton(R.id.btnCamera);
        // Cancelling leaves no photo, so the first seller row still fails the image rule.
        Phone.cancel(signUp);
        // Columns are a photo marker, store name, seller name, email, password, expected message,
        // and an optional contact. The image rule is checked first, so only once the PHOTO row
        // adds a picture can the later rows reach the field rules.
        String[][] sellerCases = {
                {"", "", "", "", "", Phone.string(R.string.validation_select_local_image)},
                {"PHOTO", "", "Sara", taken, Accounts.PASSWORD, Phone.string(R.string.val_store_name)},
                {"", "Sara Store", "", taken, Accounts.PASSWORD, Phone.string(R.string.val_seller_name)},
                {"", "Sara Store", "Sara", "", Accounts.PASSWORD, Phone.string(R.string.val_email)},
                {"", "Sara Store", "Sara", "sara@", Accounts.PASSWORD, Phone.string(R.string.val_email_valid)},
                {"", "Sara Store", "Sara", taken, "", Phone.string(R.string.val_password)},
                {"", "Sara Store", "Sara", taken, "12345", Phone.string(R.string.validation_customer_password_max)},
                {"", "Sara Store", "Sara", taken, Accounts.PASSWORD, Phone.string(R.string.validation_empty_mobile_no), ""},
                {"", "Sara Store", "Sara", taken, Accounts.PASSWORD, Phone.string(R.string.validation_invalid_mobile_no), "50123456"},
                {"", "Sara Store", "Sara", taken, Accounts.PASSWORD, Phone.string(R.string.validation_empty_city), "501234567"}};
        for (String[] c : sellerCases) {
            if (c[0].equals("PHOTO")) {
                // The picture stays for the following rows, which leave column 0 empty.
                cameraPhoto(signUp, R.id.ivSellerProfile, Phone.png());
            }
            Phone.type(seller, R.id.etStoreName, c[1]);
            Phone.type(seller, R.id.etSellerName, c[2]);
            Phone.type(seller, R.id.etEmail, c[3]);
            Phone.type(seller, R.id.etPassword, c[4]);
            // Rows without a seventh column clear the contact field. The value 50123456 (eight
            // digits) is refused as invalid, while 501234567 (nine digits) passes on to the city
            // message, since no city was chosen in this test.
            Phone.type(seller, R.id.etContact, c.length > 6 ? c[6] : "");
            Phone.click(seller, R.id.btnSellerRegister);
            Phone.waitForSnackbar(signUp, c[5]);
        }
    }

    @Test
    public void theTermsShowInTheSignUpDialogForBuyersAndSellers() throws Exception {
        Server.get();
        Activity signUp = signUp(AppStartTest.startFromLauncher());
        // The buyer and seller forms each have their own terms link.
        Phone.click(signUp.findViewById(R.id.includeBuyer), R.id.tvTerms);
        assertTrue(terms().contains("Buyers deal with sellers directly."));
        // Closes the buyer's dialog so that getLatestDialog finds the seller's new dialog.
        Phone.pressDialogButton(R.id.ivClose);

        Phone.click(signUp.getWindow().getDecorView(), R.id.tvSeller);
        Phone.click(signUp.findViewById(R.id.includeSeller), R.id.tvSellerTerms);
        assertTrue(terms().contains("Sellers keep their listings true and current."));
    }

    /** The HTML the showing terms dialog's WebView loaded, once the page has come. */
    private static String terms() throws Exception {
        // The WebView can appear and load after the dialog shows, so this polls until content has
        // been loaded through loadDataWithBaseURL.
        Phone.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.webView) != null
                && shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }
}
