/*
 * Drives the sign-in screen and the screens it leads to against the server. The first test walks
 * through each input rule, a wrong password and an unverified account's activation dialog. The
 * others sign in as a guest and try to follow a store, sign in a seller whose trial ran out and
 * who meets the plan limit, and ask for a new password. It does not extend ShopTest, so it gets no
 * broadcast reset before a test and no settling after one.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.acitivity.SubscriptionActivity;
import com.rentedex.utility.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Button ids of the two-button message dialog; the guest prompt and the limit dialog use other
     * ids.
     */
    private static final int POSITIVE = R.id.tvButtonPositive, NEGATIVE = R.id.tvButtonNegative;

    @Test
    public void signInShowsEachRuleTheServersRefusalAndTheActivationDialog() throws Exception {
        String verified = Accounts.buyer("Rana Saleh");
        // Registered straight through the server's registration call and never verified, unlike
        // the buyer made above.
        String unverified = Server.email("huda");
        Accounts.call("common/registration", null, "fullname", "Huda Ali", "email", unverified, "password",
                Accounts.PASSWORD, "user_type", "B", "device_type", "A", "device_id", "test");
        Activity signIn = AppStartTest.startFromLauncher();

        // Each bad submission trips one rule, in this order: a blank email, an address without a
        // domain, an empty password, the five-character 12345, and then a wrong password that only
        // the server refuses.
        Accounts.submitSignIn(signIn, " ", Accounts.PASSWORD);
        Phone.waitForSnackbar(signIn, Phone.string(R.string.val_email));
        Accounts.submitSignIn(signIn, "rana@example", Accounts.PASSWORD);
        Phone.waitForSnackbar(signIn, Phone.string(R.string.val_email_valid));
        Accounts.submitSignIn(signIn, verified, "");
        Phone.waitForSnackbar(signIn, Phone.string(R.string.val_password));
        Accounts.submitSignIn(signIn, verified, "12345");
        Phone.waitForSnackbar(signIn, Phone.string(R.string.validation_customer_password_max));
        Accounts.submitSignIn(signIn, verified, "wrong-password");
        Phone.waitForSnackbar(signIn, "Invalid email or password");

        // The right password on the unverified account brings up the activation dialog. Its
        // negative button resends the link and a second dialog says so, and dismissing that must
        // leave no session.
        Accounts.submitSignIn(signIn, unverified, Accounts.PASSWORD);
        Phone.waitForDialog(R.id.tvMessage, Phone.string(R.string.account_activation_msg));
        Phone.pressDialogButton(NEGATIVE);
        Phone.waitForDialog(R.id.tvMessage, "The verification link has been sent again to " + unverified);
        Phone.pressDialogButton(NEGATIVE);
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void aGuestGetsTheGuestDrawerAndIsAskedToSignUpBeforeFollowing() throws Exception {
        // At least one store must exist so the Sellers page has a row with a Follow button.
        Accounts.seller("Salim Nasser", "Salim Dates");
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvLoginAsGuest);
        Activity dashboard = Phone.next(signIn);

        assertEquals(BuyerDashboardActivity.class, dashboard.getClass());
        Phone.drawer(dashboard, "Sellers");
        RecyclerView sellers = dashboard.findViewById(R.id.rvLatestSellers);
        // getChildCount counts rows laid out on screen, so the tap goes to the first visible
        // store.
        Phone.until(() -> sellers.getChildCount() > 0);
        // A guest's Follow tap opens the sign-up prompt instead of following, and its negative
        // button leads to sign-in.
        sellers.getChildAt(0).findViewById(R.id.tvFollow).performClick();
        Phone.waitForDialog(R.id.tvMessage, Phone.string(R.string.message_guest_user));
        Phone.pressDialogButton(R.id.tvNegative);
        assertEquals(SignInActivity.class, Phone.next(dashboard).getClass());
    }

    @Test
    public void aSellerWhoseTrialRanOutSignsInAsASellerAndIsSentToThePlans() throws Exception {
        String email = Accounts.seller("Omar Rashid", "Omar Honey");
        Accounts.product(Accounts.token(email), "Sidr honey", 1, "500", "90");
        // Moving the server's clock 31 days ahead is what makes this seller's trial count as over.
        Server.get().advanceDays(31);

        Activity dashboard = Accounts.signIn(email);

        assertEquals("Omar Rashid", Phone.text(Phone.header(dashboard), R.id.tvUserName));
        Phone.drawer(dashboard, Phone.string(R.string.manage_product));
        // The product list exists only once its page is inflated, hence the null check before the
        // count of 1.
        Phone.until(() -> dashboard.findViewById(R.id.rvProducts) != null
                && ((RecyclerView) dashboard.findViewById(R.id.rvProducts)).getAdapter().getItemCount() == 1);
        // Adding a product is refused with the limit dialog, and its OK button leads to the plans
        // screen.
        Phone.click(dashboard.getWindow().getDecorView(), R.id.btnAddProduct);
        Phone.waitForDialog(R.id.tvMessage, Phone.string(R.string.subscription_limit_msg));
        Phone.pressDialogButton(R.id.tvOk);
        assertEquals(SubscriptionActivity.class, Phone.next(dashboard).getClass());
        // This build is no debuggable one: neither the password nor the session token is logged.
        String token = new SessionManager(dashboard).getToken();
        // Every log line of the run so far is checked for the shared test password and for this
        // session's token.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains(Accounts.PASSWORD) || line.msg.contains(token));
        }
    }

    @Test
    public void forgotPasswordChecksTheEmailAndMailsANewPassword() throws Exception {
        String email = Accounts.buyer("Laila Haddad");
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvForgetPassword);
        Activity forgot = Phone.next(signIn);
        EditText field = forgot.findViewById(R.id.etEmail);

        // The rules show as an error on the field, not as a snackbar: an empty field first, then
        // an address without a domain.
        Phone.click(forgot.getWindow().getDecorView(), R.id.btnSend);
        assertEquals(Phone.string(R.string.val_email), field.getError().toString());
        field.setText("laila@");
        Phone.click(forgot.getWindow().getDecorView(), R.id.btnSend);
        assertEquals(Phone.string(R.string.val_email_valid), field.getError().toString());
        // A new address that no account uses gets the server's refusal; the user's own address
        // gets a dialog whose positive button returns to sign-in.
        field.setText(Server.email("nobody"));
        Phone.click(forgot.getWindow().getDecorView(), R.id.btnSend);
        Phone.waitForSnackbar(forgot, "No account with this email");

        field.setText(email);
        Phone.click(forgot.getWindow().getDecorView(), R.id.btnSend);
        Phone.waitForDialog(R.id.tvMessage, "A new password has been sent to " + email);
        Phone.pressDialogButton(POSITIVE);
        assertEquals(SignInActivity.class, Phone.next(forgot).getClass());
    }
}
