/*
 * Checks where the splash screen leads. With no stored session it goes to sign-in, and with a
 * logged-in buyer session written beforehand it goes to the buyer dashboard. startFromLauncher is
 * the start point used by the other test classes.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.rentedex.ui.activities.SplashActivity;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.activities.authentication.pojo.User;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.utility.SessionManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The launcher's splash, then the screen it routes to once its delay is over. */
    static Activity startFromLauncher() throws Exception {
        Activity splash = Phone.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // Waiting 2500 ms outlasts the splash delay, so the next screen has been started.
        Phone.wait(Duration.ofMillis(2500));
        return Phone.next(splash);
    }

    @Test
    public void signedOutStartReachesSignIn() throws Exception {
        assertEquals(SignInActivity.class, startFromLauncher().getClass());
    }

    @Test
    public void signedInStartReachesTheDashboard() throws Exception {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // A minimal buyer: user type B with a subscription that is not expired. It is saved before
        // launch so the splash finds it.
        session.setUser(new Gson().fromJson("{\"id\":1,\"fullname\":\"Amal Noor\",\"email\":\"amal@example.com\","
                + "\"user_type\":\"B\",\"is_subscription_expired\":\"N\"}", User.class));
        session.setLoggedIn(true);
        assertEquals(BuyerDashboardActivity.class, startFromLauncher().getClass());
    }
}
