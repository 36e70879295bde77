/*
 * Checks MessageDialog's buttons and callbacks. With only a negative button set, the positive
 * button and the divider view are hidden. With both set, both buttons and the divider show. Each
 * click reports BUTTON_NEGATIVE or BUTTON_POSITIVE to the listener, in the order the buttons were
 * pressed.
 */
package com.rentedex.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import com.rentedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDialogTest {

    @Test
    public void showsOnlyTheButtonsThatWereSetAndReportsWhichWasPressed() {
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        // The dialogs are built on this activity, which gets the app theme instead of the platform
        // default.
        activity.setTheme(R.style.AppTheme);
        final List<Integer> pressed = new ArrayList<>();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pressed.add(which);
            }
        };

        MessageDialog single = new MessageDialog(activity, "Title", "Message", true);
        single.setNegativeButton("Resend", listener);
        single.show();
        assertEquals(View.VISIBLE, single.findViewById(R.id.tvButtonNegative).getVisibility());
        assertEquals(View.GONE, single.findViewById(R.id.tvButtonPositive).getVisibility());
        // The divider between the buttons hides along with the positive button.
        assertEquals(View.GONE, single.findViewById(R.id.view).getVisibility());
        single.findViewById(R.id.tvButtonNegative).performClick();

        MessageDialog both = new MessageDialog(activity, "Title", "Message", false);
        both.setPositiveButton("Yes", listener);
        both.setNegativeButton("No", listener);
        both.show();
        assertEquals(View.VISIBLE, both.findViewById(R.id.tvButtonPositive).getVisibility());
        assertEquals(View.VISIBLE, both.findViewById(R.id.view).getVisibility());
        both.findViewById(R.id.tvButtonPositive).performClick();

        // Exactly two presses, in click order: negative from the one-button dialog, then positive
        // from the two-button one.
        assertEquals(2, pressed.size());
        assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) pressed.get(0));
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) pressed.get(1));
        // The title view shows text after show.
        assertFalse(((android.widget.TextView) both.findViewById(R.id.tvTitle)).getText().toString().isEmpty());
    }
}
