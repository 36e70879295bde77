package com.rentedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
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
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static final byte[] PHOTO = png();

    /** From the sign-in screen: "Sign up", the buyer form, "Register", then the success dialog's OK. */
    static Activity register(Activity signIn, String name, String email, String password) throws Exception {
        return registerBuyer(signUp(signIn), name, email, password);
    }

    static Activity signUp(Activity signIn) throws Exception {
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvSignUp);
        Activity signUp = Phone.next(signIn);
        assertEquals(SignUpActivity.class, signUp.getClass());
        return signUp;
    }

    static Activity registerBuyer(Activity signUp, String name, String email, String password) throws Exception {
        View form = signUp.findViewById(R.id.includeBuyer);
        Phone.type(form, R.id.etName, name);
        Phone.type(form, R.id.etEmail, email);
        Phone.type(form, R.id.etPassword, password);
        Phone.click(form, R.id.btnBuyerRegister);
        Phone.pressDialogButton(R.id.tvButtonPositive);
        return Phone.next(signUp);
    }

    /** Fills the sign-in form, presses "Sign in" and waits for the screen the reply leads to. */
    static Activity signIn(final Activity signIn, String email, String password) throws Exception {
        Phone.type(signIn.getWindow().getDecorView(), R.id.etEmail, email);
        Phone.type(signIn.getWindow().getDecorView(), R.id.etPassword, password);
        Phone.click(signIn.getWindow().getDecorView(), R.id.btnSignIn);
        Phone.until(() -> org.robolectric.Shadows.shadowOf(signIn).peekNextStartedActivity() != null);
        return Phone.next(signIn);
    }

    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the profile picture, then the bottom sheet's button, and returns the picker the app started. */
    private static Intent picker(Activity signUp, int picture, int button) throws Exception {
        Phone.click(signUp.getWindow().getDecorView(), picture);
        Phone.pressDialogButton(button);
        return shadowOf(signUp).getNextStartedActivity();
    }

    /** Picks {@code photo} in the gallery: the media provider's row for it holds its path, as on a phone. */
    static void galleryPhoto(Activity signUp, int picture, File photo) throws Exception {
        Intent pick = picker(signUp, picture, R.id.btnGallery);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.fromFile(photo);
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{photo.getPath()}});
        shadowOf(signUp.getContentResolver()).setCursor(uri, row);
        shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Takes a photo with the camera app, which writes it to the app's file (or, given null, leaves none). */
    static void cameraPhoto(Activity signUp, int picture, byte[] photo) throws Exception {
        // FileProvider keeps the storage roots of the first test that used it: forget them.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Intent capture = picker(signUp, picture, R.id.btnCamera);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(signUp.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        if (photo == null) {
            assertTrue(file.delete());
        } else {
            Files.write(file.toPath(), photo);
        }
        shadowOf(signUp).receiveResult(capture, Activity.RESULT_OK, null);
    }

    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Before
    public void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aBuyerRegisteredThroughTheAppSignsInOnceVerified() throws Exception {
        Server.get();
        String email = Server.email("amal");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "amal.png");
        Files.write(photo.toPath(), PHOTO);
        Activity signUp = signUp(AppStartTest.startFromLauncher());
        galleryPhoto(signUp, R.id.ivBuyerProfile, photo);
        Activity signIn = registerBuyer(signUp, "Amal Noor", email, "secret12");
        assertEquals(SignInActivity.class, signIn.getClass());
        assertTrue(Server.get().verifyEmail(email));

        Activity dashboard = signIn(signIn, email, "secret12");

        assertEquals(BuyerDashboardActivity.class, dashboard.getClass());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals(email, session.getUser().getEmail());
        assertArrayEquals(PHOTO, download(session.getUser().getProfile_image()));
    }

    @Test
    public void aSellerRegistersWithACameraPhotoAndSignsInOnceVerified() throws Exception {
        Server.get();
        String email = Server.email("nadia");
        Activity signUp = signUp(AppStartTest.startFromLauncher());
        Phone.click(signUp.getWindow().getDecorView(), R.id.tvSeller);
        View form = signUp.findViewById(R.id.includeSeller);
        Spinner city = form.findViewById(R.id.spinnerCity);
        Phone.until(() -> city.getCount() == 5);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        picker(signUp, R.id.ivSellerProfile, R.id.btnCamera);
        assertEquals(Manifest.permission.CAMERA, shadowOf(signUp).getLastRequestedPermission().requestedPermissions[2]);
        grantPhotoPermissions();
        cameraPhoto(signUp, R.id.ivSellerProfile, PHOTO);
        Phone.type(form, R.id.etStoreName, "Nadia Spices");
        Phone.type(form, R.id.etSellerName, "Nadia Karim");
        Phone.type(form, R.id.etEmail, email);
        Phone.type(form, R.id.etPassword, Accounts.PASSWORD);
        Phone.type(form, R.id.etContact, "501234567");
        city.setSelection(2);
        Phone.wait(Duration.ofMillis(50));
        Phone.click(form, R.id.btnSellerRegister);
        Phone.pressDialogButton(R.id.tvButtonPositive);
        Activity signIn = Phone.next(signUp);
        assertTrue(Server.get().verifyEmail(email));

        Activity dashboard = signIn(signIn, email, Accounts.PASSWORD);

        assertEquals(Ui.string(R.string.manage_product), Ui.drawerRows(dashboard).get(1));
        User seller = new SessionManager(dashboard).getUser();
        assertEquals(Arrays.asList("S", "Nadia Karim", "Nadia Spices", Ui.string(R.string._971) + "501234567", "أبوظبي"),
                Arrays.asList(seller.getUser_type(), seller.getFullname(), seller.getStore_name(), seller.getContact_number(), seller.getCity()));
        assertArrayEquals(PHOTO, download(seller.getProfile_image()));
    }

    @Test
    public void signUpShowsEachRuleAndTheServersRefusal() throws Exception {
        String taken = Accounts.buyer("Sara Taken");
        Activity signUp = signUp(AppStartTest.startFromLauncher());
        View buyer = signUp.findViewById(R.id.includeBuyer);
        String[][] buyerCases = {
                {"", taken, Accounts.PASSWORD, Ui.string(R.string.val_name)},
                {"Sara", "", Accounts.PASSWORD, Ui.string(R.string.val_email)},
                {"Sara", "sara@example", Accounts.PASSWORD, Ui.string(R.string.val_email_valid)},
                {"Sara", taken, "", Ui.string(R.string.val_password)},
                {"Sara", taken, "12345", Ui.string(R.string.validation_customer_password_max)},
                {"Sara", taken, Accounts.PASSWORD, "This email is already registered"}};
        for (String[] c : buyerCases) {
            Phone.type(buyer, R.id.etName, c[0]);
            Phone.type(buyer, R.id.etEmail, c[1]);
            Phone.type(buyer, R.id.etPassword, c[2]);
            Phone.click(buyer, R.id.btnBuyerRegister);
            Ui.snackbar(signUp, c[3]);
        }

        // The city list stays one list however often the seller tab is chosen.
        View seller = signUp.findViewById(R.id.includeSeller);
        Spinner city = seller.findViewById(R.id.spinnerCity);
        Phone.click(signUp.getWindow().getDecorView(), R.id.tvSeller);
        Phone.until(() -> city.getAdapter() != null);
        Object firstList = city.getAdapter();
        Phone.click(signUp.getWindow().getDecorView(), R.id.tvBuyer);
        Phone.click(signUp.getWindow().getDecorView(), R.id.tvSeller);
        Phone.until(() -> city.getAdapter() != firstList);
        assertEquals(5, city.getCount());

        // A camera shot that never reached its file is no photo.
        cameraPhoto(signUp, R.id.ivSellerProfile, null);
        Ui.snackbar(signUp, "Can not load image");
        String[][] sellerCases = {
                {"", "", "", "", "", Ui.string(R.string.validation_select_local_image)},
                {"PHOTO", "", "Sara", taken, Accounts.PASSWORD, Ui.string(R.string.val_store_name)},
                {"", "Sara Store", "", taken, Accounts.PASSWORD, Ui.string(R.string.val_seller_name)},
                {"", "Sara Store", "Sara", "", Accounts.PASSWORD, Ui.string(R.string.val_email)},
                {"", "Sara Store", "Sara", "sara@", Accounts.PASSWORD, Ui.string(R.string.val_email_valid)},
                {"", "Sara Store", "Sara", taken, "", Ui.string(R.string.val_password)},
                {"", "Sara Store", "Sara", taken, "12345", Ui.string(R.string.validation_customer_password_max)},
                {"", "Sara Store", "Sara", taken, Accounts.PASSWORD, Ui.string(R.string.validation_empty_mobile_no), ""},
                {"", "Sara Store", "Sara", taken, Accounts.PASSWORD, Ui.string(R.string.validation_invalid_mobile_no), "50123456"},
                {"", "Sara Store", "Sara", taken, Accounts.PASSWORD, Ui.string(R.string.validation_empty_city), "501234567"}};
        for (String[] c : sellerCases) {
            if (c[0].equals("PHOTO")) {
                cameraPhoto(signUp, R.id.ivSellerProfile, PHOTO);
            }
            Phone.type(seller, R.id.etStoreName, c[1]);
            Phone.type(seller, R.id.etSellerName, c[2]);
            Phone.type(seller, R.id.etEmail, c[3]);
            Phone.type(seller, R.id.etPassword, c[4]);
            Phone.type(seller, R.id.etContact, c.length > 6 ? c[6] : "");
            Phone.click(seller, R.id.btnSellerRegister);
            Ui.snackbar(signUp, c[5]);
        }
    }

    @Test
    public void theTermsShowInTheSignUpDialogForBuyersAndSellers() throws Exception {
        Server.get();
        Activity signUp = signUp(AppStartTest.startFromLauncher());
        Phone.click(signUp.findViewById(R.id.includeBuyer), R.id.tvTerms);
        assertTrue(terms().contains("Buyers deal with sellers directly."));
        Phone.pressDialogButton(R.id.ivClose);

        Phone.click(signUp.getWindow().getDecorView(), R.id.tvSeller);
        Phone.click(signUp.findViewById(R.id.includeSeller), R.id.tvSellerTerms);
        assertTrue(terms().contains("Sellers keep their listings true and current."));
    }

    /** The HTML the showing terms dialog's WebView loaded, once the page has come. */
    private static String terms() throws Exception {
        Phone.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.webView) != null
                && shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadData() != null);
        return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadData().data;
    }
}
