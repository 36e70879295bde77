package com.rentedex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: `mvn -q test -Dtest=StartApp`. Robolectric creates the Application
 * the manifest names; this opens the launcher activity and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity screen = AppStartTest.startFromLauncher();
        System.out.println("Reached " + screen.getClass().getSimpleName());
    }
}
