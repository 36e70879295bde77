/*
 * Drives the sign-in screen through Google and Facebook sign-in under Robolectric against the test
 * server, and checks where each path lands. A new social user lands on the profile-completion
 * form. An email that already belongs to an account gets the merge dialog. The tests also check
 * the session saved for the dashboard. The facebook helper lets the Facebook SDK build its own
 * login request and answers it with a made-up access token. It then takes the Graph /me request
 * that the app queues and runs it over an in-memory HTTP connection that returns the given JSON.
 * Each test starts from the launcher and follows the screens it opens with Phone.next.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.rentedex.ui.activities.authentication.CompleteActivity;
import com.rentedex.ui.activities.authentication.pojo.User;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.utility.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Google and Facebook sign-in. The served SDKs run up to the screens they would open; the tests hand
 * back what those screens return (the Google account, the Facebook token) and, for Facebook, the
 * Graph /me reply the SDK's request would read, since no Graph server can be reached here.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    /**
     * A MessageDialog with one button shows it in the negative slot and hides the positive one, as
     * MessageDialogTest checks, so the merge dialog's lone OK is pressed through this id.
     */
    private static final int OK_ALONE = R.id.tvButtonNegative;

    /** Taps "Facebook": the SDK's login screen returns a token for {@code id}, then Graph answers /me. */
    static void facebook(Activity signIn, String id, JSONObject me) throws Exception {
        // Graph requests go into this list instead of running, so the test decides when the app's
        // /me request runs and what reply it reads.
        List<Runnable> graph = new ArrayList<>();
        FacebookSdk.setExecutor(graph::add);
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvFacebook);
        // Tapping Facebook starts the SDK's login activity, and its intent carries the request
        // object that the matching result must be built from.
        Intent login = shadowOf(signIn).getNextStartedActivity();
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // A token for the given user id and the SDK's application id, with only the email
        // permission, marked as coming from the Facebook app's web login.
        AccessToken token = new AccessToken("token-" + id, FacebookSdk.getApplicationId(), id, Arrays.asList("email"),
                null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // createTokenResult is not public, so it is found by reflection using the request's
        // concrete class and made accessible; it builds the success result the login screen would
        // hand back.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // Delivering RESULT_OK with that result ends the SDK login flow, which is what makes the
        // app queue its Graph request on the executor set above.
        shadowOf(signIn).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));

        // The app's /me request is the last Graph request queued; it reads the reply Graph would send.
        Runnable queued = graph.get(graph.size() - 1);
        // this$0 holds the runnable's enclosing GraphRequestAsyncTask, whose private requests
        // field is the batch the app built.
        Field task = queued.getClass().getDeclaredField("this$0");
        task.setAccessible(true);
        Field requests = GraphRequestAsyncTask.class.getDeclaredField("requests");
        requests.setAccessible(true);
        GraphRequestBatch batch = (GraphRequestBatch) requests.get(task.get(queued));
        // Fails at once if the last queued request is not /me, for example if some other Graph
        // request was queued after it.
        assertEquals("me", batch.get(0).getGraphPath());
        // Runs the batch synchronously over a fake connection that always answers 200 with the
        // given JSON as its body. The SDK therefore parses that object as the /me reply. The
        // overridden connect and disconnect do nothing.
        GraphRequest.executeConnectionAndWait(new HttpURLConnection(new URL("https://graph.facebook.com/me")) {
            @Override
            public int getResponseCode() {
                return 200;
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(me.toString().getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        }, batch);
    }

    @Test
    public void googleSignInOfANewUserCompletesABuyerProfile() throws Exception {
        String email = Server.email("amal");
        // The photo URL is the server's base URL with its /dhabi/web/v1/ path replaced by
        // /uploads/avatar.png, so it is an address on the test server.
        String photo = Server.get().baseUrl().replace("/dhabi/web/v1/", "/uploads/avatar.png");
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.googleSignIn(signIn, email, "Amal Noor", photo);
        Activity complete = Phone.next(signIn);
        assertEquals(CompleteActivity.class, complete.getClass());
        View form = complete.findViewById(R.id.buyerComplete);
        EditText name = form.findViewById(R.id.etName);
        assertEquals("Amal Noor", name.getText().toString());
        // The email comes from the Google account and the form does not allow it to be edited.
        assertFalse(form.findViewById(R.id.etEmail).isEnabled());

        // An empty name is rejected with the name error and the form stays open; with the name
        // restored, the second submit goes through.
        name.setText("");
        Phone.click(form, R.id.btnSubmitBuyer);
        assertEquals(Phone.string(R.string.val_name), name.getError().toString());
        name.setText("Amal Noor");
        Phone.click(form, R.id.btnSubmitBuyer);
        Activity dashboard = Phone.next(complete);

        assertEquals(BuyerDashboardActivity.class, dashboard.getClass());
        SessionManager session = new SessionManager(dashboard);
        User user = session.getUser();
        // The saved session must hold buyer type B, the typed name, the Google email and photo,
        // and login type G.
        assertEquals(Arrays.asList("B", "Amal Noor", email, photo, "G"),
                Arrays.asList(user.getUser_type(), user.getFullname(), user.getEmail(), user.getProfile_image(), session.getLoginType()));
        // The dashboard's drawer header shows the same saved name.
        assertEquals("Amal Noor", Phone.text(Phone.header(dashboard), R.id.tvUserName));
    }

    @Test
    public void leavingTheProfileFormAfterAGoogleSignInClosesIt() throws Exception {
        String email = Server.email("omar");
        Server.get();
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.googleSignIn(signIn, email, "Omar Said", null);
        Activity complete = Phone.next(signIn);
        Phone.click(complete.getWindow().getDecorView(), R.id.ivBack);
        assertTrue(complete.isFinishing());
    }

    @Test
    public void facebookSignInWithoutAnEmailCompletesASellerProfile() throws Exception {
        // Registers an account under this address through the API and never activates it; later it
        // is typed into the form to reach the activation dialog.
        String unverified = Server.email("karim");
        Accounts.call("common/registration", null, "fullname", "Karim Old", "email", unverified, "password",
                Accounts.PASSWORD, "user_type", "B", "device_type", "A", "device_id", "test");
        // The seller's profile is finally submitted with the address from this second call.
        String email = Server.email("karim");
        Activity signIn = AppStartTest.startFromLauncher();
        // The /me reply has a name but no email, so the email field starts empty and must be typed
        // in.
        facebook(signIn, "f-" + email, new JSONObject().put("id", "f-" + email).put("name", "Karim Haddad")
                .put("first_name", "Karim").put("last_name", "Haddad"));
        Activity complete = Phone.next(signIn);
        // Switching to the seller form, whose name field is filled from the Graph name.
        Phone.click(complete.getWindow().getDecorView(), R.id.llBtnSeller);
        View form = complete.findViewById(R.id.sellerComplete);
        assertEquals("Karim Haddad", ((EditText) form.findViewById(R.id.etSellerName)).getText().toString());
        Spinner city = form.findViewById(R.id.spinnerCity);
        // The city spinner is filled asynchronously; the cases below run only after it holds five
        // entries.
        Phone.until(() -> city.getCount() == 5);

        // Each row gives store name, seller name, email and contact, then the id name of the one
        // field expected to show an error and that error's text. Only one value per row is wrong.
        // "karim@" passes the empty check but fails the format check. "5012345" (seven digits)
        // fails the minimum-length rule, while nine digits pass.
        String[][] cases = {
                {"", "Karim", email, "501234567", "etStoreName", Phone.string(R.string.val_store_name)},
                {"Karim Spices", "", email, "501234567", "etSellerName", Phone.string(R.string.val_name)},
                {"Karim Spices", "Karim", "", "501234567", "etEmail", Phone.string(R.string.val_email)},
                {"Karim Spices", "Karim", "karim@", "501234567", "etEmail", Phone.string(R.string.val_email_valid)},
                {"Karim Spices", "Karim", email, "", "etContact", Phone.string(R.string.val_mobile)},
                {"Karim Spices", "Karim", email, "5012345", "etContact", Phone.string(R.string.val_atleast_char_phone)}};
        for (String[] c : cases) {
            Phone.type(form, R.id.etStoreName, c[0]);
            Phone.type(form, R.id.etSellerName, c[1]);
            Phone.type(form, R.id.etEmail, c[2]);
            Phone.type(form, R.id.etContact, c[3]);
            Phone.click(form, R.id.btnSubmitSeller);
            // The field is looked up from its id name at run time, so each case names its field as
            // a string.
            EditText field = form.findViewById(complete.getResources().getIdentifier(c[4], "id", complete.getPackageName()));
            assertEquals(c[5], field.getError().toString());
        }
        // With every field valid but no city chosen, the city rule shows a snackbar rather than a
        // field error.
        Phone.type(form, R.id.etContact, "501234567");
        Phone.click(form, R.id.btnSubmitSeller);
        Phone.waitForSnackbar(complete, Phone.string(R.string.validation_empty_city));
        // Position 1 is the city the saved profile later reports; the short wait gives the
        // selection time to be handled before the next submit.
        city.setSelection(1);
        Phone.wait(Duration.ofMillis(50));

        // An address whose account was never verified: only the activation dialog, and "resend" mails that address.
        Phone.type(form, R.id.etEmail, unverified);
        Phone.click(form, R.id.btnSubmitSeller);
        Phone.waitForDialog(R.id.tvMessage, Phone.string(R.string.account_activication_link_msg));
        // Pressing the negative (resend) button must close the dialog without an error snackbar
        // and without opening any screen.
        Phone.pressDialogButton(R.id.tvButtonNegative);
        Phone.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals("No account with this email", Phone.snackbar(complete));
        assertNull(shadowOf(complete).peekNextStartedActivity());

        // Back to the fresh address, the same form now completes and opens the dashboard.
        Phone.type(form, R.id.etEmail, email);
        Phone.click(form, R.id.btnSubmitSeller);
        Activity dashboard = Phone.next(complete);

        // A seller's drawer has the manage-product row second.
        assertEquals(Phone.string(R.string.manage_product), Phone.drawerRows(dashboard).get(1));
        User seller = new SessionManager(dashboard).getUser();
        // The seller name is "Karim", the value left by the last case, not the Graph name. The
        // contact is the _971 prefix string followed by the nine typed digits.
        assertEquals(Arrays.asList("S", "Karim", email, "Karim Spices", Phone.string(R.string._971) + "501234567", "دبي"),
                Arrays.asList(seller.getUser_type(), seller.getFullname(), seller.getEmail(), seller.getStore_name(),
                        seller.getContact_number(), seller.getCity()));
    }

    /**
     * An existing buyer's email through Google shows the merge message on the sign-in screen;
     * after OK, the dashboard opens under that same account.
     */
    @Test
    public void aGoogleSignInWithTheEmailOfAnAccountMergesIntoIt() throws Exception {
        String email = Accounts.buyer("Rana Saleh");
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.googleSignIn(signIn, email, "Rana Saleh", null);
        Phone.waitForDialog(R.id.tvMessage, Phone.string(R.string.merger_msg));
        Phone.pressDialogButton(OK_ALONE);
        Activity dashboard = Phone.next(signIn);

        assertEquals(BuyerDashboardActivity.class, dashboard.getClass());
        assertEquals(email, new SessionManager(dashboard).getUser().getEmail());
    }

    /**
     * Typing an existing buyer's email on the form shows the merge dialog and starts no screen.
     * After OK, exactly one dashboard starts, because the peek after it finds nothing more.
     */
    @Test
    public void completingAProfileWithTheEmailOfAnAccountMergesIntoItOnce() throws Exception {
        String email = Accounts.buyer("Huda Ali");
        Activity signIn = AppStartTest.startFromLauncher();
        facebook(signIn, "f-" + email, new JSONObject().put("id", "f-" + email).put("first_name", "Huda").put("last_name", "Ali"));
        Activity complete = Phone.next(signIn);
        View form = complete.findViewById(R.id.buyerComplete);
        Phone.type(form, R.id.etEmail, email);
        Phone.click(form, R.id.btnSubmitBuyer);
        Phone.waitForDialog(R.id.tvMessage, Phone.string(R.string.merger_msg));
        assertNull(shadowOf(complete).peekNextStartedActivity());

        Phone.pressDialogButton(OK_ALONE);
        Activity dashboard = Phone.next(complete);

        assertEquals(BuyerDashboardActivity.class, dashboard.getClass());
        assertNull(shadowOf(complete).peekNextStartedActivity());
        assertEquals(email, new SessionManager(dashboard).getUser().getEmail());
    }
}
