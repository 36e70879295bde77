package com.rentedex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: `mvn -q test -Dtest=StartApp`. Robolectric creates the Application
 * the manifest names; this opens the launcher activity and prints the screen it reaches. With
 * -Drentedex.register="Name,email,password" it then registers a buyer through the sign-up screen, and
 * with -Drentedex.signIn="email,password" it signs in through the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity screen = AppStartTest.startFromLauncher();
        System.out.println("Reached " + screen.getClass().getSimpleName());
        String register = System.getProperty("rentedex.register");
        if (register != null) {
            // A plain comma split: a value containing a comma shifts the fields, and fewer than
            // three fields throws ArrayIndexOutOfBoundsException.
            String[] fields = register.split(",");
            screen = AccountTest.register(screen, fields[0], fields[1], fields[2]);
            System.out.println("Registered " + fields[1] + ", reached " + screen.getClass().getSimpleName());
        }
        String signIn = System.getProperty("rentedex.signIn");
        // Sign-in runs after registration when both are given, starting from the screen
        // registration reached.
        if (signIn != null) {
            String[] fields = signIn.split(",");
            screen = Accounts.signIn(screen, fields[0], fields[1]);
            System.out.println("Signed in as " + fields[0] + ", reached " + screen.getClass().getSimpleName());
        }
    }
}
