/*
 * Hosts the seller's main screen: a navigation drawer built from a fixed list of entries, and a
 * container that shows one fragment at a time. onCreate reads optional extras, sets the toolbar,
 * builds the drawer entries and toggle, attaches the drawer adapter, prepares a Google sign-in
 * client, then shows the dashboard fragment. Drawer clicks swap fragments or open a sign-out
 * confirmation, which ends the provider login, clears the stored session and returns to sign-in.
 * Back presses close the drawer first and need a second press within two seconds to leave.
 */
package com.rentedex.ui.seller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivitySellerDashboardBinding;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.fragment.HelpFragment;
import com.rentedex.ui.dashboard.adapter.SellerDrawerAdapter;
import com.rentedex.ui.dashboard.pojo.BuyerDrawerItem;
import com.rentedex.ui.seller.activity.MyProfileActivity;
import com.rentedex.ui.seller.fragment.ManageProductFragment;
import com.rentedex.ui.seller.fragment.SellerDashboardFragment;
import com.rentedex.ui.seller.fragment.SettingFragment;
import com.rentedex.widgets.MessageDialog;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class SellerDashboardActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; while true, the
     * next back press leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Public so other code can reach the drawer layout, recycler view and toolbar bound from the
     * seller dashboard layout.
     */
    public ActivitySellerDashboardBinding mBinder;
    Activity mActivity;
    private ActionBarDrawerToggle mDrawerToggle;
    private ArrayList<BuyerDrawerItem> mDrawerItemList;
    private GoogleApiClient mGoogleApiClient;
    private SellerDrawerAdapter mDrawerAdapter;
    private boolean isFromNotification = false;

    /**
     * [ADMIN TO SELLER]
     */
    private String admin;
    private String Review;
    private String Follow;

    /**
     * With newStack true the new and clear-task flags make this screen the only one in a fresh
     * task, so back cannot return to the caller; otherwise it is pushed on the current stack. Both
     * paths use the same fade animation.
     */
    public static void launch(Activity mActivity, boolean newStack) {
        if (newStack) {
            Intent mIntent = new Intent(mActivity, SellerDashboardActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mActivity.startActivity(mIntent);
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            mActivity.startActivity(new Intent(mActivity, SellerDashboardActivity.class));
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_seller_dashboard);
        // Each extra is read only if its key is present, so a missing key leaves the matching
        // field null.
        final Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey("adminSeller")) {
                admin = args.getString("adminSeller");
            }
            if (args.containsKey("Review")) {
                Review = args.getString("Review");
            }
            if (args.containsKey("Follow")) {
                Follow = args.getString("Follow");
            }
        }
        setToolBar();
        // Must run before setRecyclerView: it creates the drawer list and assigns mActivity, both
        // of which are passed to the adapter, which would otherwise receive nulls.
        mInitialize();
        setRecyclerView();
        googleSetUp();
        changeFragment(new SellerDashboardFragment());
    }

    @Override
    public void onBackPressed() {
        if (mBinder.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinder.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Snackbar.make(mBinder.rvSellerDashboard, R.string.str_press_back_again, Snackbar.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    private void setRecyclerView() {
        // Profile clicks on the adapter open the profile screen without clearing the stack, so
        // back returns here.
        mDrawerAdapter = new SellerDrawerAdapter(mDrawerItemList, mActivity) {
            @Override
            public void OnProfileClicked(int position) {
                MyProfileActivity.launch(SellerDashboardActivity.this, false);
            }
        };
        mBinder.rvSellerDashboard.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvSellerDashboard.setAdapter(mDrawerAdapter);
        mDrawerAdapter.setOnItemClickLister(new SellerDrawerAdapter.OnItemSelecteListener() {
            @Override
            public void onItemSelected(View v, int position) {
                // The cases run one above the list index of each entry added in mInitialize (home
                // is index 0, handled as case 1); position 0 and anything above 5 match no case
                // and do nothing.
                switch (position) {

                    case 1:
                        changeFragment(new SellerDashboardFragment());
                        break;

                    case 2:
                        changeFragment(new ManageProductFragment());
                        break;

                    case 3:
                        changeFragment(new SettingFragment());
                        break;

                    case 4:
                        changeFragment(HelpFragment.newInstance(false));
                        break;

                    case 5:
                        // The sign-out entry asks for confirmation instead of switching fragments;
                        // the drawer is left as is because changeFragment is not called.
                        final MessageDialog dialog = new MessageDialog(SellerDashboardActivity.this,
                                getString(R.string.str_signout), getString(R.string.logout_msg), false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogin, int which) {
                                // signOut reads the login type from the session, so it has to run
                                // before clearSession; reversing the two would lose the type
                                // needed to pick a provider.
                                signOut();
                                session.clearSession();
                                SignInActivity.launch(mActivity, true);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                }

            }
        });
    }

    private void setToolBar() {
        setSupportActionBar(mBinder.include.toolbarHomeScreen);
    }

    /**
     * The order of the five add calls fixes the order of rows in the drawer and so the mapping
     * used by the click switch.
     */
    private void mInitialize() {
        mActivity = this;
        mDrawerItemList = new ArrayList<>();

        BuyerDrawerItem homeItem = new BuyerDrawerItem();
        homeItem.setTitle(getString(R.string.tv_home));
        homeItem.setIcon(R.drawable.ic_home);
        mDrawerItemList.add(homeItem);

        BuyerDrawerItem manageProductItem = new BuyerDrawerItem();
        manageProductItem.setTitle(getString(R.string.manage_product));
        manageProductItem.setIcon(R.drawable.ic_manage_product_black);
        mDrawerItemList.add(manageProductItem);

        BuyerDrawerItem settingItem = new BuyerDrawerItem();
        settingItem.setTitle(getString(R.string.settings));
        settingItem.setIcon(R.drawable.ic_settings);
        mDrawerItemList.add(settingItem);

        BuyerDrawerItem helpItem = new BuyerDrawerItem();
        helpItem.setTitle(getString(R.string.str_help));
        helpItem.setIcon(R.drawable.ic_help);
        mDrawerItemList.add(helpItem);

        BuyerDrawerItem signoutItem = new BuyerDrawerItem();
        signoutItem.setTitle(getString(R.string.str_signout));
        signoutItem.setIcon(R.drawable.ic_logout);
        mDrawerItemList.add(signoutItem);

        // The toggle listens to the drawer layout to animate the toolbar icon; syncState then
        // aligns the icon with the drawer's current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mBinder.drawerLayout,
                mBinder.include.toolbarHomeScreen, R.string.open, R.string.close);
        mBinder.drawerLayout.addDrawerListener(mDrawerToggle);

        mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer_menu);
        mDrawerToggle.syncState();
    }

    /**
     * replace removes whatever fragment the container held, so only one screen is shown at a time.
     * No transaction is added to the back stack, so back never pops fragments and always goes to
     * the exit logic in onBackPressed.
     */
    public void changeFragment(Fragment fragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frameLayoutNavigationScreen, fragmentClass).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

        mBinder.drawerLayout.closeDrawers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every drawer row each time the activity returns to the foreground, for example
        // after coming back from the profile screen.
        mDrawerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to whichever fragment currently fills the container, so a fragment
        // that started another activity receives its result here; this depends on a fragment being
        // present.
        getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The sign-in options request the email scope; enableAutoManage connects and disconnects the
     * client with this activity's lifecycle and reports failures to onConnectionFailed below.
     */
    private void googleSetUp() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    /**
     * Receives connection failures from the auto-managed Google client; no action is taken, so
     * mGoogleApiClient just stays disconnected and signOut skips the Google step.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void signOut() {

        // "G" and "F" select the provider to sign out of. Any other login type only has its local
        // session cleared by the caller. Google is signed out of only while its client is connected.
        if (session.getLoginType().equals("G") && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {

                        }
                    });
        } else if (session.getLoginType().equals("F")) {
            // The Facebook SDK is initialised here before LoginManager is used, so logout works
            // even if it was not set up earlier in this process.
            FacebookSdk.sdkInitialize(this);
            LoginManager.getInstance().logOut();
        }
    }
}
