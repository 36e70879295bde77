/*
 * Checks SecurePreferences and TimeStamp under a plain Application. SecurePreferences instances
 * for the same name see each other's puts before commit, and a different name sees none of them. A
 * remove or clear through one instance reaches the others. TimeStamp turns seconds into "d MMM,
 * yyyy" text and parses text back to seconds, giving 0 when parsing fails.
 */
package com.rentedex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilityRulesTest {

    @Test
    public void securePreferencesShareUncommittedValuesAcrossInstancesAndClear() {
        Context context = RuntimeEnvironment.getApplication();
        SecurePreferences writer = SecurePreferences.getInstance(context, "store");
        writer.putBoolean("ic_guest_user", true);
        writer.putString("Type", "G");
        writer.putInt("count", 3);

        // A second instance for the same name reads the first one's puts, though nothing has been
        // committed yet.
        SecurePreferences reader = SecurePreferences.getInstance(context, "store");
        assertTrue(reader.getBoolean("ic_guest_user", false));
        assertEquals("G", reader.getString("Type", ""));
        assertEquals(3, reader.getInt("count", 0));
        assertFalse(SecurePreferences.getInstance(context, "other").containsKey("Type"));

        // A removal through the reader is seen by the writer, so both act on one store.
        reader.removeValue("Type");
        assertFalse(writer.containsKey("Type"));
        writer.clear();
        // clear followed by commit reports success, and the reader then finds nothing.
        assertTrue(writer.commit());
        assertFalse(reader.containsKey("ic_guest_user"));
    }

    @Test
    public void timestampsInSecondsShowAsDayMonthYear() {
        // The default zone is forced to UTC so the formatted date and parsed seconds do not depend
        // on the machine, and it is restored in finally for other tests.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 2020-02-29 23:59:59 UTC, passed as an int of seconds as the adapters do.
            assertEquals("29 Feb, 2020", TimeStamp.setTimestampToDate(1583020799));
            assertEquals(1583020799L, TimeStamp.formatToSeconds("29-02-2020 23:59:59", "dd-MM-yyyy HH:mm:ss"));
            // Unparseable text gives 0 rather than throwing.
            assertEquals(0L, TimeStamp.formatToSeconds("not a date", "dd-MM-yyyy"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
