/*
 * Checks the help screen reached from the dashboard drawer for a buyer, a seller and a guest. The
 * readPages helper opens the four content rows in turn and fetches the same pages from the
 * server's cmspages endpoint for the role. It then compares each WebView's loaded data with the
 * server's value. The buyer test also cuts the network through the connectivity shadow to see the
 * offline toast, and fills the contact form past its two validation errors. The class runs under
 * RobolectricTestRunner directly rather than extending ShopTest.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import com.rentedex.ui.buyer.acitivity.CommonCMSActivity;
import com.rentedex.ui.buyer.acitivity.ContactUsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** Opens each help row of the dashboard's help screen and checks the page the server holds for {@code who}. */
    static void readPages(Activity dashboard, String who) throws Exception {
        // The help rows appear only after the drawer switch, so the helper waits for the first of
        // them.
        Phone.until(() -> dashboard.findViewById(R.id.llAboutUs) != null);
        // The role is appended straight onto the path, so who is "buyer" or "seller" as the tests
        // pass it, and the call sends a null token.
        JSONObject pages = Accounts.call("common/cmspages" + who, null);
        // These three arrays are parallel: index i pairs a row, the string its screen title must
        // show, and the JSON key that holds that page's text.
        int[] rows = {R.id.llAboutUs, R.id.llTerms, R.id.llFaqs, R.id.llPolicy};
        int[] titles = {R.string.tv_about_us, R.string.tv_terms, R.string.tv_faqs, R.string.tv_privacy_policy};
        String[] keys = {"aboutus", "termsconditions", "faqs", "privacypolicy"};
        for (int i = 0; i < rows.length; i++) {
            Phone.click(dashboard.getWindow().getDecorView(), rows[i]);
            Activity page = Phone.next(dashboard);
            assertEquals(CommonCMSActivity.class, page.getClass());
            assertEquals(page.getString(titles[i]), Phone.text(page.getWindow().getDecorView(), R.id.title));
            WebView web = page.findViewById(R.id.wvCMS);
            // Page content arrives asynchronously, so the loop waits until the WebView shadow
            // records a loadDataWithBaseURL call before it compares that data.
            Phone.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(pages.getJSONObject(keys[i]).getString("value"), shadowOf(web).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void aBuyerReadsTheBuyerPagesAndContactsUs() throws Exception {
        String email = Accounts.buyer("Samir Aziz");
        Activity dashboard = Accounts.signIn(email);
        Phone.drawer(dashboard, "Help");
        // Offline, a page says so at once.
        Phone.until(() -> dashboard.findViewById(R.id.llAboutUs) != null);
        ConnectivityManager net = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored after the offline check, and setting
        // it to null is how the shadow reports no connection.
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Phone.click(dashboard.getWindow().getDecorView(), R.id.llAboutUs);
        Phone.next(dashboard);
        assertEquals(dashboard.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        shadowOf(net).setActiveNetworkInfo(online);
        readPages(dashboard, "buyer");

        Phone.click(dashboard.getWindow().getDecorView(), R.id.llContactUs);
        Activity contact = Phone.next(dashboard);
        assertEquals(ContactUsActivity.class, contact.getClass());
        View form = contact.getWindow().getDecorView();
        // Sending the empty form flags the subject first, and the message error appears only once
        // a subject has been typed.
        Phone.click(form, R.id.btnSend);
        assertEquals(contact.getString(R.string.val_subject), Phone.error(contact, R.id.etSubject));
        Phone.type(form, R.id.etSubject, "Delivery");
        Phone.click(form, R.id.btnSend);
        assertEquals(contact.getString(R.string.val_message), Phone.error(contact, R.id.etMessage));
        Phone.type(form, R.id.etMessage, "Do sellers deliver to Al Ain?");
        Phone.click(form, R.id.btnSend);
        Phone.waitForDialog(R.id.tvMessage, "Thank you, we have received your message");
        Phone.pressDialogButton(R.id.tvButtonPositive);
        // Confirming the thank-you dialog must close the contact screen.
        assertTrue(contact.isFinishing());
    }

    @Test
    public void aSellerReadsTheSellerPagesFromEitherDashboard() throws Exception {
        String email = Accounts.seller("Nadia Karim", "Nadia Dates");
        Activity home = Accounts.signIn(email);
        Phone.drawer(home, "Help");
        readPages(home, "seller");

        // A seller reaches help from two dashboards, and both must serve the seller pages.
        Activity dashboard = SellerAccountTest.sellerDashboard();
        Phone.drawer(dashboard, "Help");
        readPages(dashboard, "seller");
    }

    @Test
    public void guestsHaveNoContactUs() throws Exception {
        Server.get();
        Activity signIn = AppStartTest.startFromLauncher();
        Phone.click(signIn.getWindow().getDecorView(), R.id.tvLoginAsGuest);
        Activity dashboard = Phone.next(signIn);
        Phone.drawer(dashboard, "Help");
        Phone.until(() -> dashboard.findViewById(R.id.llAboutUs) != null);
        assertEquals(View.GONE, dashboard.findViewById(R.id.llContactUs).getVisibility());
    }
}
