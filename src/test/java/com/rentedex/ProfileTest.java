/*
 * A buyer renames themself from the drawer header's edit screen. An all-blank name is rejected,
 * and the new name then reaches the server, the drawer header and the profile screen, which opens
 * the same edit screen.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import com.rentedex.ui.buyer.acitivity.EditProfileActivity;
import com.rentedex.ui.seller.activity.MyProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void aBuyerRenamedFromTheDrawerHeaderSeesTheNewNameThere() throws Exception {
        String email = Accounts.buyer("Rana Saleh");
        Activity dashboard = Accounts.signIn(email);
        dashboard.findViewById(R.id.llHeader).performClick();
        Activity edit = Phone.next(dashboard);
        assertEquals(EditProfileActivity.class, edit.getClass());
        assertEquals("Rana Saleh", Phone.text(edit.getWindow().getDecorView(), R.id.etName));
        assertEquals(email, Phone.text(edit.getWindow().getDecorView(), R.id.etEmail));

        // Two spaces count as no name, so the form shows the name error instead of saving.
        Phone.type(edit.getWindow().getDecorView(), R.id.etName, "  ");
        Phone.click(edit.getWindow().getDecorView(), R.id.btnSave);
        assertEquals(edit.getString(R.string.val_name), Phone.error(edit, R.id.etName));
        Phone.type(edit.getWindow().getDecorView(), R.id.etName, "Rana Haddad");
        Phone.click(edit.getWindow().getDecorView(), R.id.btnSave);
        // Saving finishes the edit screen once the server replies, so the test waits for it.
        Phone.until(edit::isFinishing);

        assertEquals("Rana Haddad", Accounts.call("common/login", null, "email", email, "password", Accounts.PASSWORD)
                .getJSONObject("user").getString("fullname"));
        // Resuming the dashboard by hand stands in for returning to it; the header then reloads
        // and shows the new name.
        new Instrumentation().callActivityOnResume(dashboard); // back on the dashboard
        Phone.until(() -> Phone.text(Phone.header(dashboard), R.id.tvUserName).equals("Rana Haddad"));

        // The profile screen is opened straight from an intent.
        Activity profile = Phone.open(new Intent(dashboard, MyProfileActivity.class));
        assertEquals("Rana Haddad", Phone.text(profile.getWindow().getDecorView(), R.id.tvName));
        Phone.click(profile.getWindow().getDecorView(), R.id.ivEdit);
        edit = Phone.next(profile);
        assertTrue(edit instanceof EditProfileActivity);
        assertEquals("Rana Haddad", Phone.text(edit.getWindow().getDecorView(), R.id.etName));
    }
}
