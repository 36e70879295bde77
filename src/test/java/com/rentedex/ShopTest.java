package com.rentedex;

import android.support.v4.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The buyer job tests: each starts without earlier tests' screens and ends once its replies have come. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /**
     * The app's local broadcasts (e.g. "follow_count") reach every dashboard that registered for them;
     * the support library keeps that registry for the whole run, so earlier tests' dashboards are dropped.
     */
    @Before
    public void freshBroadcasts() throws Exception {
        // Clearing the singleton makes the next getInstance build a fresh manager, so receivers
        // registered by earlier tests' dashboards no longer get broadcasts.
        Field registry = LocalBroadcastManager.class.getDeclaredField("mInstance");
        registry.setAccessible(true);
        registry.set(null, null);
    }

    @After
    public void settle() throws InterruptedException {
        // Waits for outstanding replies, so none of them lands in the next test.
        Phone.settle();
    }
}
