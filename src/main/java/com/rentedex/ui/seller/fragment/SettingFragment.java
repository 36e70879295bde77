/*
 * Builds the settings screen from the session: rows the user cannot use are hidden, and the
 * visible rows send their clicks to one onClick. That handler tells the rows apart by view id and
 * either opens the matching screen or switches the app language and rebuilds the activity.
 */
package com.rentedex.ui.seller.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentedex.R;
import com.rentedex.databinding.FragmentSettingBinding;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.activities.authentication.activity.ChangePasswordActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.acitivity.SubscriptionActivity;
import com.rentedex.ui.buyer.acitivity.Subscription_History_Activity;
import com.rentedex.ui.buyer.fragment.ChangePasswordFragment;
import com.rentedex.utility.Utils;

import java.util.Locale;

/**
 * Settings: change password (password logins only), subscription plans and history (sellers
 * only) and the English/Arabic switch.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {
    FragmentSettingBinding mBinder;

    public SettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        ((TextView) mActivity.findViewById(R.id.tvTitle)).setText(R.string.settings);
        // Login types G and F hide the change-password row.
        boolean socialLogin = "G".equals(session.getLoginType()) || "F".equals(session.getLoginType());
        // A null user counts as not a seller, so both subscription rows stay hidden; the user type
        // S matches in any case.
        boolean seller = session.getUser() != null && "S".equalsIgnoreCase(session.getUser().getUser_type());
        mBinder.llChangePassword.setVisibility(socialLogin ? View.GONE : View.VISIBLE);
        mBinder.llSubscriptionPlans.setVisibility(seller ? View.VISIBLE : View.GONE);
        mBinder.llSubscriptionHistory.setVisibility(seller ? View.VISIBLE : View.GONE);
        mBinder.llChangePassword.setOnClickListener(this);
        mBinder.llSubscriptionPlans.setOnClickListener(this);
        mBinder.llSubscriptionHistory.setOnClickListener(this);
        mBinder.llLanguage.setOnClickListener(this);
        return mBinder.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llChangePassword:
                // ChangePasswordFragment titles itself through BuyerDashboardActivity's toolbar:
                // the seller dashboard opens the screen of its own.
                if (!(mActivity instanceof BuyerDashboardActivity)) {
                    ChangePasswordActivity.launch(mActivity, false);
                    break;
                }
                // Inside BuyerDashboardActivity the fragment replaces this one in the navigation
                // frame and goes on the back stack, so Back returns to settings.
                mActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameLayoutNavigationScreen, new ChangePasswordFragment())
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.llSubscriptionPlans:
                SubscriptionActivity.launch(mActivity, false);
                break;
            case R.id.llSubscriptionHistory:
                Subscription_History_Activity.launch(mActivity, false);
                break;
            case R.id.llLanguage:
                // Picks the language from the default locale: "ar" gives "en", and anything else,
                // such as "fr", gives "ar".
                Utils.setLanguage(mActivity, "ar".equalsIgnoreCase(Locale.getDefault().getLanguage()) ? "en" : "ar");
                // Recreating the activity inflates its views again, so their text is reloaded
                // after the language change.
                mActivity.recreate();
                break;
        }
    }
}
