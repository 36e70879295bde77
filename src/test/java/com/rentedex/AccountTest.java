package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.activities.authentication.activity.SignUpActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.utility.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** From the sign-in screen: "Sign up", the buyer form, "Register", then the success dialog's OK. */
    static Activity register(Activity signIn, String name, String email, String password) throws Exception {
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvSignUp);
        Activity signUp = Phone.next(signIn);
        assertEquals(SignUpActivity.class, signUp.getClass());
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

    @Test
    public void aBuyerRegisteredThroughTheAppSignsInOnceVerified() throws Exception {
        Server.get();
        String email = Server.email("amal");
        Activity signIn = register(AppStartTest.startFromLauncher(), "Amal Noor", email, "secret12");
        assertEquals(SignInActivity.class, signIn.getClass());
        assertTrue(Server.get().verifyEmail(email));

        Activity dashboard = signIn(signIn, email, "secret12");

        assertEquals(BuyerDashboardActivity.class, dashboard.getClass());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals(email, session.getUser().getEmail());
    }
}
