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
        Phone.until(() -> history.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE
                || ((RecyclerView) history.findViewById(R.id.rvSubscriptionHistory)).getAdapter().getItemCount() > 0);
        return history;
    }

    @Test
    public void aSellerSubscribesAndThePlanCountsOnceMarkedPaid() throws Exception {
        String email = Accounts.seller("Omar Farouk", "Omar Spices");
        Activity dashboard = Accounts.signIn(email);
        Screens.drawer(dashboard, 6);
        Phone.until(() -> dashboard.findViewById(R.id.llSubscriptionPlans) != null);
        Phone.click(dashboard.getWindow().getDecorView(), R.id.llSubscriptionPlans);
        Activity plans = Phone.next(dashboard);
        assertEquals(SubscriptionActivity.class, plans.getClass());
        View list = plans.findViewById(R.id.rvSubscription);
        Phone.until(() -> ((RecyclerView) list).getAdapter().getItemCount() == 2);
        assertEquals("Emirates Bank", Screens.text(Screens.row(plans.findViewById(R.id.rvBankDetails), 0), R.id.tvbankName));
        assertEquals("Gold", Screens.text(Screens.row(list, 1), R.id.tvPlanName));
        Screens.row(list, 1).findViewById(R.id.llSub).performClick();

        Activity pay = Phone.next(plans);
        assertEquals(SubscriptionPaymentActivity.class, pay.getClass());
        assertEquals("Gold", Screens.text(pay.getWindow().getDecorView(), R.id.tvPlanName));
        Phone.click(pay.getWindow().getDecorView(), R.id.btnSubscribe);
        assertEquals(pay.getString(R.string.val_reference), Screens.error(pay, R.id.edtReference));
        Phone.type(pay.getWindow().getDecorView(), R.id.edtReference, "TRX-5521");
        Phone.click(pay.getWindow().getDecorView(), R.id.btnSubscribe);
        assertTrue(Screens.dialogMessage().startsWith("Your subscription request has been received"));
        Phone.pressDialogButton(R.id.tvButtonPositive);
        assertTrue(pay.isFinishing());

        assertEquals(plans.getString(R.string.no_plans_found), Screens.text(history(dashboard).getWindow().getDecorView(), R.id.tvDataNotFound));
        assertTrue(Server.get().markSubscriptionPaid(email));
        View row = Screens.row(history(dashboard).findViewById(R.id.rvSubscriptionHistory), 0);
        assertEquals("Gold", Screens.text(row, R.id.tvPlanName));
        assertEquals("#2", Screens.text(row, R.id.tvPlanID));
    }
}
