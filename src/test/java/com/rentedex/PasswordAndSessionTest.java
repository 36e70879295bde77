/*
 * Robolectric tests that drive the change-password form and sign-out through the app's screens,
 * checking both what the screens show and what the server answers through Accounts.call. Each test
 * makes a fresh account, signs it in and reaches the form from the drawer's Settings row. The
 * shared changePassword helper walks the form's rules, then a wrong old password, then a real
 * change, which it confirms with a server login. For a buyer the form appears on the dashboard
 * itself, while for a seller a separate ChangePasswordActivity is started. The last two tests end
 * the session from the drawer or on the server alone, and expect SignInActivity and an empty
 * stored session.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.rentedex.ui.activities.authentication.activity.ChangePasswordActivity;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.utility.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PasswordAndSessionTest {
    /**
     * Longer than the five characters the length rule rejects, so it passes every form rule; a
     * successful change leaves the account on this password.
     */
    private static final String NEW_PASSWORD = "fresh-secret";

    /** Settings in the drawer, then "Change password". */
    private static void openChangePassword(Activity dashboard) throws Exception {
        Phone.drawer(dashboard, Phone.string(R.string.settings));
        // The Settings content may appear only after the main looper runs, so the row is awaited
        // before the click; findViewById would return null without the wait.
        Phone.until(() -> dashboard.findViewById(R.id.llChangePassword) != null);
        Phone.click(dashboard.getWindow().getDecorView(), R.id.llChangePassword);
    }

    /** Each rule of the form in turn, then a wrong old password, then the change the server makes. */
    private static void changePassword(Activity screen, String email) throws Exception {
        // The decor view lets the helper find the fields whether the form sits on the dashboard or
        // on its own activity.
        View form = screen.getWindow().getDecorView();
        // Each row holds the old, new and confirm texts, the id name of the field expected to show
        // the error, and that error. For example, "12345" typed twice expects the length message
        // on etNewPassword. The last row differs from the confirm text only by a trailing space,
        // so the match rule compares the texts untrimmed.
        String[][] cases = {
                {"", NEW_PASSWORD, NEW_PASSWORD, "etOldPassword", Phone.string(R.string.val_old_password)},
                {Accounts.PASSWORD, "", NEW_PASSWORD, "etNewPassword", Phone.string(R.string.val_new_password)},
                {Accounts.PASSWORD, "12345", "12345", "etNewPassword", Phone.string(R.string.val_new_pass_leng)},
                {Accounts.PASSWORD, NEW_PASSWORD, "", "etConfirmPassword", Phone.string(R.string.val_confirm_password)},
                {Accounts.PASSWORD, NEW_PASSWORD, "other-secret", "etConfirmPassword", Phone.string(R.string.val_password_match)},
                {Accounts.PASSWORD, NEW_PASSWORD + " ", NEW_PASSWORD, "etConfirmPassword", Phone.string(R.string.val_password_match)}};
        // All three fields are retyped on each pass, so the "x" appended in the previous pass
        // never carries over.
        for (String[] c : cases) {
            Phone.type(form, R.id.etOldPassword, c[0]);
            Phone.type(form, R.id.etNewPassword, c[1]);
            Phone.type(form, R.id.etConfirmPassword, c[2]);
            Phone.click(form, R.id.btnChange);
            // The id name from the table is resolved at run time with getIdentifier, which keeps
            // the table all strings.
            EditText field = form.findViewById(screen.getResources().getIdentifier(c[3], "id", screen.getPackageName()));
            // String.valueOf turns an absent error into "null", so the assertion fails with a
            // readable mismatch.
            assertEquals(c[4], String.valueOf(field.getError()));
            // Typing one character into the field is expected to clear its error.
            field.append("x");
            assertNull(field.getError());
        }
        // Every form rule passes here, so the request reaches the server and the rejection comes
        // back as a snackbar.
        Phone.type(form, R.id.etOldPassword, "wrong-secret");
        Phone.type(form, R.id.etNewPassword, NEW_PASSWORD);
        Phone.type(form, R.id.etConfirmPassword, NEW_PASSWORD);
        Phone.click(form, R.id.btnChange);
        Phone.waitForSnackbar(screen, "The old password is wrong");

        // Only the old password is retyped; the other two fields still hold NEW_PASSWORD from the
        // attempt above.
        Phone.type(form, R.id.etOldPassword, Accounts.PASSWORD);
        Phone.click(form, R.id.btnChange);
        Phone.waitForDialog(R.id.tvMessage, "Your password has been changed");
        // A direct server login with the new password answering code 200 shows the change was
        // stored.
        assertEquals(200, Accounts.call("common/login", null, "email", email, "password", NEW_PASSWORD).getInt("code"));
    }

    @Test
    public void aBuyerChangesThePasswordFromSettings() throws Exception {
        String email = Accounts.buyer("Mona Faris");
        Activity dashboard = Accounts.signIn(email);
        openChangePassword(dashboard);
        Phone.until(() -> dashboard.findViewById(R.id.btnChange) != null);

        changePassword(dashboard, email);
        // On the buyer path the dashboard stays open and starts nothing, so the buyer is not
        // signed out.
        Phone.pressDialogButton(R.id.tvButtonPositive);
        assertFalse(dashboard.isFinishing());
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
    }

    @Test
    public void aSellerChangesThePasswordFromTheSellerDashboardsSettingsAndSignsInAgain() throws Exception {
        String email = Accounts.seller("Yusuf Amin", "Yusuf Grains");
        Activity dashboard = SellerAccountTest.sellerDashboard(email);
        openChangePassword(dashboard);
        Activity screen = Phone.next(dashboard);
        assertEquals(ChangePasswordActivity.class, screen.getClass());

        changePassword(screen, email);
        // Clock time is advanced after the negative button so delayed work can run before
        // SignInActivity is expected and the stored session is checked.
        Phone.pressDialogButton(R.id.tvButtonNegative);
        Phone.wait(Duration.ofMillis(2500));
        assertEquals(SignInActivity.class, Phone.next(screen).getClass());
        assertFalse(new SessionManager(screen).isLoggedIn());
    }

    @Test
    public void signOutFromTheDrawerEndsTheSessionOnThePhoneAndTheServer() throws Exception {
        Activity dashboard = Accounts.signIn(Accounts.buyer("Ali Hamdan"));
        SessionManager session = new SessionManager(dashboard);
        // The token is read before signing out, because it is needed afterwards to probe the
        // server.
        String token = session.getToken();

        Phone.drawer(dashboard, Phone.string(R.string.str_signout));
        Phone.waitForDialog(R.id.tvMessage, Phone.string(R.string.logout_msg));
        Phone.pressDialogButton(R.id.tvButtonPositive);

        assertEquals(SignInActivity.class, Phone.next(dashboard).getClass());
        assertFalse(session.isLoggedIn());
        assertNull(session.getUser());
        // Calling the server with the old token returns the session-expired message, so the token
        // was dropped there as well.
        assertEquals("Session expired! Please login again.",
                Accounts.call("common/changepassword", token, "old_password", Accounts.PASSWORD).getString("message"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsReturnsToSignIn() throws Exception {
        Activity dashboard = Accounts.signIn(Accounts.buyer("Zaid Omar"));
        SessionManager session = new SessionManager(dashboard);
        // Logs out on the server only; the phone's stored session still holds the token.
        Accounts.call("common/logout", session.getToken());

        openChangePassword(dashboard);
        Phone.until(() -> dashboard.findViewById(R.id.btnChange) != null);
        View form = dashboard.getWindow().getDecorView();
        Phone.type(form, R.id.etOldPassword, Accounts.PASSWORD);
        Phone.type(form, R.id.etNewPassword, NEW_PASSWORD);
        Phone.type(form, R.id.etConfirmPassword, NEW_PASSWORD);
        // The form is valid, so the request goes out with the dropped token; the reply sends the
        // user to SignInActivity with a toast and clears the stored session.
        Phone.click(form, R.id.btnChange);

        assertEquals(SignInActivity.class, Phone.next(dashboard).getClass());
        assertEquals("Session expired! Please login again.", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
        assertNull(session.getUser());
    }
}
