package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.utility.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final int POSITIVE = R.id.tvButtonPositive, NEGATIVE = R.id.tvButtonNegative;

    private static void submit(Activity signIn, String email, String password) {
        View screen = signIn.getWindow().getDecorView();
        Phone.type(screen, R.id.etEmail, email);
        Phone.type(screen, R.id.etPassword, password);
        Phone.click(screen, R.id.btnSignIn);
    }

    @Test
    public void signInShowsEachRuleTheServersRefusalAndTheActivationDialog() throws Exception {
        String verified = Accounts.buyer("Rana Saleh");
        String unverified = Server.email("huda");
        Accounts.call("common/registration", null, "fullname", "Huda Ali", "email", unverified, "password",
                Accounts.PASSWORD, "user_type", "B", "device_type", "A", "device_id", "test");
        Activity signIn = AppStartTest.startFromLauncher();

        submit(signIn, " ", Accounts.PASSWORD);
        Ui.snackbar(signIn, Ui.string(R.string.val_email));
        submit(signIn, "rana@example", Accounts.PASSWORD);
        Ui.snackbar(signIn, Ui.string(R.string.val_email_valid));
        submit(signIn, verified, "");
        Ui.snackbar(signIn, Ui.string(R.string.val_password));
        submit(signIn, verified, "12345");
        Ui.snackbar(signIn, Ui.string(R.string.validation_customer_password_max));
        submit(signIn, verified, "wrong-password");
        Ui.snackbar(signIn, "Invalid email or password");

        submit(signIn, unverified, Accounts.PASSWORD);
        Ui.dialog(R.id.tvMessage, Ui.string(R.string.account_activation_msg));
        Phone.pressDialogButton(NEGATIVE);
        Ui.dialog(R.id.tvMessage, "The verification link has been sent again to " + unverified);
        Phone.pressDialogButton(NEGATIVE);
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void aGuestGetsTheGuestDrawerAndIsAskedToSignUpBeforeFollowing() throws Exception {
        Accounts.seller("Salim Nasser", "Salim Dates");
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvLoginAsGuest);
        Activity dashboard = Phone.next(signIn);

        assertEquals(BuyerDashboardActivity.class, dashboard.getClass());
        Ui.drawer(dashboard, "Sellers");
        RecyclerView sellers = dashboard.findViewById(R.id.rvLatestSellers);
        Phone.until(() -> sellers.getChildCount() > 0);
        sellers.getChildAt(0).findViewById(R.id.tvFollow).performClick();
        Ui.dialog(R.id.tvMessage, Ui.string(R.string.message_guest_user));
        Phone.pressDialogButton(R.id.tvNegative);
        assertEquals(SignInActivity.class, Phone.next(dashboard).getClass());
    }

    @Test
    public void aSellerWhoseTrialRanOutSignsInAsAGuest() throws Exception {
        String email = Accounts.seller("Omar Rashid", "Omar Honey");
        Server.get().advanceDays(31);

        Activity dashboard = Accounts.signIn(email);

        Ui.header(dashboard, Ui.string(R.string.guest_user));
        assertEquals("Login", Ui.drawerRows(dashboard).get(5));
    }

    @Test
    public void forgotPasswordChecksTheEmailAndMailsANewPassword() throws Exception {
        String email = Accounts.buyer("Laila Haddad");
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvForgetPassword);
        Activity forgot = Phone.next(signIn);
        EditText field = forgot.findViewById(R.id.etEmail);

        Phone.click(forgot.getWindow().getDecorView(), R.id.btnSend);
        assertEquals(Ui.string(R.string.val_email), field.getError().toString());
        field.setText("laila@");
        Phone.click(forgot.getWindow().getDecorView(), R.id.btnSend);
        assertEquals(Ui.string(R.string.val_email_valid), field.getError().toString());
        field.setText(Server.email("nobody"));
        Phone.click(forgot.getWindow().getDecorView(), R.id.btnSend);
        Ui.snackbar(forgot, "No account with this email");

        field.setText(email);
        Phone.click(forgot.getWindow().getDecorView(), R.id.btnSend);
        Ui.dialog(R.id.tvMessage, "A new password has been sent to " + email);
        Phone.pressDialogButton(POSITIVE);
        assertEquals(SignInActivity.class, Phone.next(forgot).getClass());
    }
}
