/*
 * Follows a seller from Settings to the plan list and into payment for the second plan. It goes
 * through the reference check to the confirmation dialog. It then checks that the history stays
 * empty until the test server marks the subscription paid, after which a pull-to-refresh shows one
 * row. The history helper is static and returns once the screen has settled on either its empty
 * message or a filled list.
 */
package com.rentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentedex.ui.buyer.acitivity.SubscriptionActivity;
import com.rentedex.ui.buyer.acitivity.SubscriptionPaymentActivity;
import com.rentedex.ui.buyer.acitivity.Subscription_History_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /** Settings' history row: the history screen once its reply is shown. */
    static Activity history(Activity dashboard) throws Exception {
        Phone.click(dashboard.getWindow().getDecorView(), R.id.llSubscriptionHistory);
        Activity history = Phone.next(dashboard);
        assertEquals(Subscription_History_Activity.class, history.getClass());
        // The screen ends in one of two states, the empty-state text or a list with rows, so
        // waiting for either lets the helper serve both before and after payment.
        Phone.until(() -> history.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE
                || ((RecyclerView) history.findViewById(R.id.rvSubscriptionHistory)).getAdapter().getItemCount() > 0);
        return history;
    }

    @Test
    public void aSellerSubscribesAndThePlanCountsOnceMarkedPaid() throws Exception {
        String email = Accounts.seller("Omar Farouk", "Omar Spices");
        Activity dashboard = Accounts.signIn(email);
        Phone.drawer(dashboard, "Settings");
        // The Settings content appears only after the drawer switches to it, so the row is awaited
        // before the click.
        Phone.until(() -> dashboard.findViewById(R.id.llSubscriptionPlans) != null);
        Phone.click(dashboard.getWindow().getDecorView(), R.id.llSubscriptionPlans);
        Activity plans = Phone.next(dashboard);
        assertEquals(SubscriptionActivity.class, plans.getClass());
        RecyclerView list = plans.findViewById(R.id.rvSubscription);
        Phone.until(() -> list.getAdapter().getItemCount() == 2);
        // The bank account to pay into is listed with the plans.
        View bank = Phone.row(plans.findViewById(R.id.rvBankDetails), 0);
        assertEquals("Emirates Bank", Phone.text(bank, R.id.tvbankName));
        assertEquals("10234567890123", Phone.text(bank, R.id.tvAccNumber));
        assertEquals("Gold", Phone.text(Phone.row(list, 1), R.id.tvPlanName));
        // The click goes to the row's inner llSub view, which is what opens payment.
        Phone.row(list, 1).findViewById(R.id.llSub).performClick();

        Activity pay = Phone.next(plans);
        assertEquals(SubscriptionPaymentActivity.class, pay.getClass());
        assertEquals("Gold", Phone.text(pay.getWindow().getDecorView(), R.id.tvPlanName));
        Phone.click(pay.getWindow().getDecorView(), R.id.btnSubscribe);
        // Subscribing without a reference shows the reference error on the field and does not go
        // on.
        assertEquals(pay.getString(R.string.val_reference), Phone.error(pay, R.id.edtReference));
        Phone.type(pay.getWindow().getDecorView(), R.id.edtReference, "TRX-5521");
        Phone.click(pay.getWindow().getDecorView(), R.id.btnSubscribe);
        Phone.waitForDialog(R.id.tvMessage, "Your subscription request has been received. It starts once the payment is confirmed.");
        Phone.pressDialogButton(R.id.tvButtonPositive);
        // Confirming the dialog closes the payment screen, leaving the dashboard to open the
        // history.
        assertTrue(pay.isFinishing());

        Activity history = history(dashboard);
        // A request that is not yet paid does not appear, so the history shows the no-plans text.
        assertEquals(plans.getString(R.string.no_plans_found), Phone.text(history.getWindow().getDecorView(), R.id.tvDataNotFound));
        // The test server flips this seller's request to paid; the true result shows a pending
        // request was found.
        assertTrue(Server.get().markSubscriptionPaid(email));
        Shop.pull(history);
        RecyclerView paid = history.findViewById(R.id.rvSubscriptionHistory);
        // Waits for the single row and for the refresh spinner to stop, so the checks read the
        // settled list.
        Phone.until(() -> paid.getAdapter().getItemCount() == 1 && !Shop.swipe(paid.getRootView()).isRefreshing());
        View row = Phone.row(paid, 0);
        assertEquals("Gold", Phone.text(row, R.id.tvPlanName));
        assertEquals("#2", Phone.text(row, R.id.tvPlanID));
    }
}
