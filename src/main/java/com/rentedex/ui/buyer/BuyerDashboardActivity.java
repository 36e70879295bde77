/*
 * Runs the main screen behind a navigation drawer whose entries and click handling depend on the
 * session: guest or signed in, user type "B" or "S", and login type "G", "F" or another. onCreate
 * builds the entry list in mInitialize, hands it to the adapter in setRecyclerView, shows the
 * dashboard fragment, then applies launch extras, so a notification launch ends on the following
 * list. Drawer choices either swap the content frame through changeFragment, start another screen,
 * open a share chooser, or confirm and run logout. Logout calls the server, then signs out of
 * Google or Facebook and clears the session. A local "follow_count" broadcast and onResume both
 * refresh the drawer adapter.
 */
package com.rentedex.ui.buyer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityBuyerDashboardBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.acitivity.EditProfileActivity;
import com.rentedex.ui.buyer.fragment.AllCategoriesFragment;
import com.rentedex.ui.buyer.fragment.BuyerDashboardFragment;
import com.rentedex.ui.buyer.fragment.FollowingFragment;
import com.rentedex.ui.buyer.fragment.HelpFragment;
import com.rentedex.ui.buyer.fragment.LatestSellersFragment;
import com.rentedex.ui.buyer.model.LogoutModel;
import com.rentedex.ui.dashboard.adapter.BuyerDrawerAdapter;
import com.rentedex.ui.dashboard.pojo.BuyerDrawerItem;
import com.rentedex.ui.seller.activity.EditProfileSellerActivity;
import com.rentedex.ui.seller.activity.FollowerSellerActivity;
import com.rentedex.ui.seller.fragment.ManageProductFragment;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements the connection-failure listener because googleSetUp passes this activity to
 * enableAutoManage as both the lifecycle owner and the failure listener.
 */
public class BuyerDashboardActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Binding for the dashboard layout, giving access to the drawer layout, the drawer's
     * RecyclerView, and the included toolbar and its title view.
     */
    public ActivityBuyerDashboardBinding mBinder;
    /**
     * Set to this activity in mInitialize; it must be set before setRecyclerView, which passes it
     * to the adapter and to the profile launchers.
     */
    public Activity mActivity;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Drawer entries in display order. The switch in setRecyclerView depends on this exact order
     * for each user kind, so adding or moving an entry means renumbering the matching cases there.
     */
    private ArrayList<BuyerDrawerItem> mDrawerItemList;
    private BuyerDrawerAdapter mDrawerAdapter;
    /**
     * Armed by the first back press and cleared by a handler 2000 ms later; a second press while
     * it is set exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Built in googleSetUp and read only by signOut; being auto-managed, it is connected only
     * while the activity is started.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Copied from the from_notification extra in getBundle.
     */
    private boolean from_notification = false;
    /**
     * Values copied from the launch extras in getBundle; they stay null when the activity is
     * started without extras.
     */
    String min, max, category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before every step below, since each of them reaches views through
        // mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_buyer_dashboard);
        setToolBar();
        googleSetUp();
        // mInitialize fills mDrawerItemList and sets mActivity, and setRecyclerView reads both, so
        // these two must run in this order; the drawer toggle built inside mInitialize also needs
        // the toolbar set by setToolBar.
        mInitialize();
        setRecyclerView();
        // Default content, which getBundle may replace straight after.
        changeFragment(new BuyerDashboardFragment());
        getBundle();
        // Each "follow_count" broadcast sent through the local manager makes the drawer adapter
        // refresh its follow count.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("follow_count"));
    }
    /**
     * With no extras nothing changes and the dashboard fragment stays on screen.
     */
    private void getBundle() {
        Bundle extras = getIntent().getExtras();
        if(extras !=null) {
            min=extras.getString("min");
            max=extras.getString("max");
            category_id=extras.getString("category_id");
        }
        // Opening from a notification shows the following list. This transaction is committed
        // after the one for the default dashboard fragment in onCreate, so it replaces it.
        if (extras != null && extras.containsKey("from_notification")) {
            from_notification = extras.getBoolean("from_notification");
            changeFragment(new FollowingFragment());
        }
    }

    /**
     * Starts the dashboard with a fade. With isToClear true, NEW_TASK plus CLEAR_TASK removes
     * every activity already in the task, so the dashboard becomes its only screen; with false it
     * is pushed on top of the caller.
     */
    public static void launch(Activity mActivity, boolean isToClear) {
        if (isToClear) {
            Intent intent = new Intent(mActivity, BuyerDashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            mActivity.startActivity(new Intent(mActivity, BuyerDashboardActivity.class));
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first; the exit logic runs only once it is closed.
        if (mBinder.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinder.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // A second press inside the window falls through to the default back handling.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Snackbar.make(mBinder.rvBuyerDashboard, R.string.str_press_back_again, Snackbar.LENGTH_SHORT).show();
            // Example: a press at 0 ms arms the flag and a press at 1500 ms exits; a press at 2500
            // ms only shows the hint again, because the runnable cleared the flag at 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        }
    }

    private void setRecyclerView() {
        mDrawerAdapter = new BuyerDrawerAdapter(mDrawerItemList, mActivity) {
            @Override
            public void OnProfileClicked(int v) {
                // User type "B" opens the buyer profile editor; any other type opens the seller
                // one.
                if (BuyerDashboardActivity.this.session.getUser().getUser_type().equalsIgnoreCase("B")) {
                    EditProfileActivity.launch(BuyerDashboardActivity.this.mActivity, false);
                    mBinder.drawerLayout.closeDrawers();
                } else {
                    EditProfileSellerActivity.launch(BuyerDashboardActivity.this.mActivity, false);
                    mBinder.drawerLayout.closeDrawers();
                }
            }

            @Override
            public void onFollowingClick(int v) {
                // changeFragment also closes the drawer.
                changeFragment(new FollowingFragment());
            }

            @Override
            public void onFollowerClick(int v) {
                FollowerSellerActivity.launch(BuyerDashboardActivity.this, false);
            }
        };

        mBinder.rvBuyerDashboard.setLayoutManager(new LinearLayoutManager(BuyerDashboardActivity.this));
        mBinder.rvBuyerDashboard.setAdapter(mDrawerAdapter);
        // Positions run one ahead of the list indexes built in mInitialize: position 1 is Home at
        // index 0, so position p is the entry at index p−1. The same position is a different entry
        // for each user kind, which is why most cases branch on the guest flag, user type and
        // login type.
        mDrawerAdapter.setOnItemClickLister(new BuyerDrawerAdapter.OnItemSelecteListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Only positions 2 to 4 set the toolbar title; the other choices keep whatever
                // title is showing.
                switch (position) {
                    case 1:
                        changeFragment(new BuyerDashboardFragment());
                        break;
                    case 2:
                        // Guests and buyers have Categories at index 1, while sellers have Manage
                        // product there.
                        if (session.getFlagFromKey("ic_guest_user") || session.getUser().getUser_type().equalsIgnoreCase("B")) {
                            mBinder.include.tvTitle.setText(getResources().getString(R.string.categories));
                            changeFragment(new AllCategoriesFragment());
                        } else {
                            mBinder.include.tvTitle.setText(getResources().getString(R.string.manage_product));
                            changeFragment(new ManageProductFragment());
                        }
                        break;
                    case 3:
                        // Guests and buyers have Sellers at index 2; sellers have Categories
                        // there, one place later than buyers.
                        if (session.getFlagFromKey("ic_guest_user") || session.getUser().getUser_type().equalsIgnoreCase("B")) {
                            mBinder.include.tvTitle.setText(getResources().getString(R.string.sellers));
                            changeFragment(new LatestSellersFragment());
                        } else {
                            mBinder.include.tvTitle.setText(getResources().getString(R.string.categories));
                            changeFragment(new AllCategoriesFragment());
                        }
                        break;
                    case 4:
                        // A seller's item at this position is "Sellers". Everyone else reaching
                        // this case, guests included, gets the share item.
                        if (!session.getFlagFromKey("ic_guest_user") && session.getUser().getUser_type().equalsIgnoreCase("S")) {
                            mBinder.include.tvTitle.setText(getResources().getString(R.string.sellers));
                            changeFragment(new LatestSellersFragment());
                        } else {
                            // Builds a plain-text share with the app name as subject and a store
                            // listing link as body, shown through a chooser. The drawer is closed
                            // by hand because changeFragment is not called on this path.
                            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Dhabi Mobile App" + " \n https://play.google.com/store/apps/details?id=com.rentedex");
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                            mBinder.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                        break;
                    case 5:
                        // Position 5 is Help for guests and for Google or Facebook buyers (index
                        // 4), Settings for other buyers, and the share entry for sellers, whose
                        // list has Settings one place later.
                        if (session.getFlagFromKey("ic_guest_user")) {
                            changeFragment(HelpFragment.newInstance(true));
                        } else {
                            if ((session.getLoginType().equals("G") || session.getLoginType().equals("F")) && session.getUser().getUser_type().equalsIgnoreCase("B")) {
                                changeFragment(HelpFragment.newInstance(true));
                            } else {
                                if (session.getUser().getUser_type().equalsIgnoreCase("B")) {
                                    changeFragment(new SettingFragment());
                                } else {
                                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                    shareIntent.setType("text/plain");
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Dhabi Mobile App" + " \n https://play.google.com/store/apps/details?id=com.rentedex");
                                    startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                                    mBinder.drawerLayout.closeDrawer(GravityCompat.START);
                                }
                            }
                        }
                        break;
                    case 6:
                        // Position 6 is Login for guests, Sign out for Google or Facebook buyers,
                        // Settings for every seller, and Help for other buyers.
                        if (session.getFlagFromKey("ic_guest_user")) {
                            // Passing true asks sign-in to open as a cleared task, leaving the
                            // guest dashboard behind.
                            SignInActivity.launch(BuyerDashboardActivity.this, true);
                        } else {
                            if (session.getLoginType().equals("G") || session.getLoginType().equals("F")) {
                                if (session.getUser().getUser_type().equalsIgnoreCase("B")) {
                                    // API_LogOut runs only if Yes is chosen; No just dismisses the
                                    // dialog.
                                    final MessageDialog dialog = new MessageDialog(BuyerDashboardActivity.this, getString(R.string.str_signout), getString(R.string.logout_msg), false);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            API_LogOut();
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    changeFragment(new SettingFragment());
                                }
                            } else {
                                if (session.getUser().getUser_type().equalsIgnoreCase("S")) {
                                    changeFragment(new SettingFragment());
                                } else {
                                    changeFragment(HelpFragment.newInstance(true));
                                }
                            }
                        }
                        break;
                    case 7:
                        // Position 7 is Help for sellers and Sign out for buyers whose list
                        // includes Settings; the shorter Google or Facebook buyer list never
                        // reaches it.
                        if (session.getUser().getUser_type().equalsIgnoreCase("S")) {
                            changeFragment(HelpFragment.newInstance(false));
                        } else {
                            final MessageDialog dialog = new MessageDialog(BuyerDashboardActivity.this, getString(R.string.str_signout), getString(R.string.logout_msg), false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    API_LogOut();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                        break;
                    case 8:
                        // Only the seller list is long enough to reach position 8, its Sign out
                        // entry.
                        if ((session.getUser().getUser_type().equalsIgnoreCase("S"))) {
                            final MessageDialog dialog = new MessageDialog(BuyerDashboardActivity.this, getString(R.string.str_signout), getString(R.string.logout_msg), false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    API_LogOut();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Signs out of the provider that matches the stored login type: "G" for Google, "F" for
     * Facebook. Any other type needs no provider step. Google is signed out of only while its
     * client is connected, and the result is ignored.
     */
    public void signOut() {
        if (session.getLoginType().equals("G") && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                        }
                    });
        } else if (session.getLoginType().equals("F")) {
            FacebookSdk.sdkInitialize(this);
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Connection failures are ignored; signOut then skips the Google step because the client is
     * not connected.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * The toolbar must be the action bar before mInitialize builds the drawer toggle on it.
     */
    private void setToolBar() {
        setSupportActionBar(mBinder.include.toolbarHomeScreen);
    }

    /**
     * Sets mActivity, builds the drawer entries for the current user kind, and installs the toggle
     * and navigation click handler. Resulting lists: guest gets Home, Categories, Sellers, Share,
     * Help, Login; a Google or Facebook buyer gets Home, Categories, Sellers, Share, Help, Sign
     * out; any other buyer also gets Settings before Help; a seller with any login type gets Home,
     * Manage product, Categories, Sellers, Share, Settings, Help, Sign out.
     */
    private void mInitialize() {
        mActivity = BuyerDashboardActivity.this;
        mDrawerItemList = new ArrayList<>();

        BuyerDrawerItem itemhome = new BuyerDrawerItem();
        itemhome.setTitle(getString(R.string.tv_home));
        itemhome.setIcon(R.drawable.ic_home);
        mDrawerItemList.add(itemhome);

        // Guests take the branch at the bottom; every other branch reads the stored user, so a
        // signed-in session needs one.
        if (!session.getFlagFromKey("ic_guest_user")) {

            // Login types other than "G" and "F" land here; buyers in this branch get a Settings
            // entry between Share and Help.
            if (!session.getLoginType().equals("G") && !session.getLoginType().equals("F")) {
                if ((session.getUser().getUser_type().equalsIgnoreCase("B"))) {
                    BuyerDrawerItem item1 = new BuyerDrawerItem();
                    item1.setTitle(getString(R.string.categories));
                    item1.setIcon(R.drawable.categories);
                    mDrawerItemList.add(item1);

                    BuyerDrawerItem items = new BuyerDrawerItem();
                    items.setTitle(getString(R.string.sellers));
                    items.setIcon(R.drawable.sellers);
                    mDrawerItemList.add(items);

                    BuyerDrawerItem item2 = new BuyerDrawerItem();
                    item2.setTitle(getString(R.string.tel_ur_about_friends));
                    item2.setIcon(R.drawable.ic_share);
                    mDrawerItemList.add(item2);

                    BuyerDrawerItem item6 = new BuyerDrawerItem();
                    item6.setTitle(getString(R.string.settings));
                    item6.setIcon(R.drawable.ic_settings);
                    mDrawerItemList.add(item6);

                    BuyerDrawerItem item3 = new BuyerDrawerItem();
                    item3.setTitle(getString(R.string.str_help));
                    item3.setIcon(R.drawable.ic_help);
                    mDrawerItemList.add(item3);

                    BuyerDrawerItem item4 = new BuyerDrawerItem();
                    item4.setTitle(getString(R.string.str_signout));
                    item4.setIcon(R.drawable.ic_logout);
                    mDrawerItemList.add(item4);

                } else {
                    BuyerDrawerItem item1 = new BuyerDrawerItem();
                    item1.setTitle(getString(R.string.manage_product));
                    item1.setIcon(R.drawable.ic_manage_product_black);
                    mDrawerItemList.add(item1);

                    BuyerDrawerItem item5 = new BuyerDrawerItem();
                    item5.setTitle(getString(R.string.categories));
                    item5.setIcon(R.drawable.categories);
                    mDrawerItemList.add(item5);

                    BuyerDrawerItem item2 = new BuyerDrawerItem();
                    item2.setTitle(getString(R.string.sellers));
                    item2.setIcon(R.drawable.sellers);
                    mDrawerItemList.add(item2);

                    BuyerDrawerItem item3 = new BuyerDrawerItem();
                    item3.setTitle(getString(R.string.tel_ur_about_friends));
                    item3.setIcon(R.drawable.ic_share);
                    mDrawerItemList.add(item3);

                    BuyerDrawerItem item6 = new BuyerDrawerItem();
                    item6.setTitle(getString(R.string.settings));
                    item6.setIcon(R.drawable.ic_settings);
                    mDrawerItemList.add(item6);

                    BuyerDrawerItem item4 = new BuyerDrawerItem();
                    item4.setTitle(getString(R.string.str_help));
                    item4.setIcon(R.drawable.ic_help);
                    mDrawerItemList.add(item4);

                    BuyerDrawerItem item7 = new BuyerDrawerItem();
                    item7.setTitle(getString(R.string.str_signout));
                    item7.setIcon(R.drawable.ic_logout);
                    mDrawerItemList.add(item7);


                }
            } else {
                // Google or Facebook buyers get no Settings entry, so their Help and Sign out sit
                // one position earlier than for other buyers.
                if ((session.getUser().getUser_type().equalsIgnoreCase("B"))) {
                    BuyerDrawerItem item1 = new BuyerDrawerItem();
                    item1.setTitle(getString(R.string.categories));
                    item1.setIcon(R.drawable.categories);
                    mDrawerItemList.add(item1);

                    BuyerDrawerItem items = new BuyerDrawerItem();
                    items.setTitle(getString(R.string.sellers));
                    items.setIcon(R.drawable.sellers);
                    mDrawerItemList.add(items);

                    BuyerDrawerItem item2 = new BuyerDrawerItem();
                    item2.setTitle(getString(R.string.tel_ur_about_friends));
                    item2.setIcon(R.drawable.ic_share);
                    mDrawerItemList.add(item2);

                    BuyerDrawerItem item3 = new BuyerDrawerItem();
                    item3.setTitle(getString(R.string.str_help));
                    item3.setIcon(R.drawable.ic_help);
                    mDrawerItemList.add(item3);

                    BuyerDrawerItem item6 = new BuyerDrawerItem();
                    item6.setTitle(getString(R.string.str_signout));
                    item6.setIcon(R.drawable.ic_logout);
                    mDrawerItemList.add(item6);

                } else {
                    // The seller list is the same in both login-type branches.
                    BuyerDrawerItem item1 = new BuyerDrawerItem();
                    item1.setTitle(getString(R.string.manage_product));
                    item1.setIcon(R.drawable.ic_manage_product_black);
                    mDrawerItemList.add(item1);

                    BuyerDrawerItem item5 = new BuyerDrawerItem();
                    item5.setTitle(getString(R.string.categories));
                    item5.setIcon(R.drawable.categories);
                    mDrawerItemList.add(item5);

                    BuyerDrawerItem item2 = new BuyerDrawerItem();
                    item2.setTitle(getString(R.string.sellers));
                    item2.setIcon(R.drawable.sellers);
                    mDrawerItemList.add(item2);


                    BuyerDrawerItem item3 = new BuyerDrawerItem();
                    item3.setTitle(getString(R.string.tel_ur_about_friends));
                    item3.setIcon(R.drawable.ic_share);
                    mDrawerItemList.add(item3);

                    BuyerDrawerItem item6 = new BuyerDrawerItem();
                    item6.setTitle(getString(R.string.settings));
                    item6.setIcon(R.drawable.ic_settings);
                    mDrawerItemList.add(item6);

                    BuyerDrawerItem item4 = new BuyerDrawerItem();
                    item4.setTitle(getString(R.string.str_help));
                    item4.setIcon(R.drawable.ic_help);
                    mDrawerItemList.add(item4);

                    BuyerDrawerItem item7 = new BuyerDrawerItem();
                    item7.setTitle(getString(R.string.str_signout));
                    item7.setIcon(R.drawable.ic_logout);
                    mDrawerItemList.add(item7);
                }
            }

        } else {

            // The guest list ends with Login where signed-in lists have Sign out, reusing the
            // logout icon.
            BuyerDrawerItem items = new BuyerDrawerItem();
            items.setTitle(getString(R.string.categories));
            items.setIcon(R.drawable.categories);
            mDrawerItemList.add(items);

            BuyerDrawerItem item2 = new BuyerDrawerItem();
            item2.setTitle(getString(R.string.sellers));
            item2.setIcon(R.drawable.sellers);
            mDrawerItemList.add(item2);

            BuyerDrawerItem item3 = new BuyerDrawerItem();
            item3.setTitle(getString(R.string.tel_ur_about_friends));
            item3.setIcon(R.drawable.ic_share);
            mDrawerItemList.add(item3);

            BuyerDrawerItem item4 = new BuyerDrawerItem();
            item4.setTitle(getString(R.string.str_help));
            item4.setIcon(R.drawable.ic_help);
            mDrawerItemList.add(item4);

            BuyerDrawerItem item5 = new BuyerDrawerItem();
            item5.setTitle(getString(R.string.login));
            item5.setIcon(R.drawable.ic_logout);
            mDrawerItemList.add(item5);


        }


        // The toggle ties the drawer to the toolbar; syncState draws the custom menu indicator for
        // the drawer's current state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mBinder.drawerLayout, mBinder.include.toolbarHomeScreen, R.string.open, R.string.close);
        mBinder.drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer_menu);
        mDrawerToggle.syncState();

        // Replaces the toggle's default navigation click. When the device language is Arabic the
        // right-hand drawer opens, otherwise the left one; if the right drawer is already open it
        // is closed instead.
        mBinder.include.toolbarHomeScreen.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinder.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    if (mBinder.drawerLayout != null) {
                        mBinder.drawerLayout.closeDrawer(Gravity.RIGHT);
                    }

                } else if (mBinder.drawerLayout != null) {
                    if (Locale.getDefault().getLanguage().equalsIgnoreCase("ar")) {
                        mBinder.drawerLayout.openDrawer(Gravity.RIGHT);
                    } else {
                        mBinder.drawerLayout.openDrawer(Gravity.LEFT);
                    }

                }
            }
        });
    }

    /**
     * Replaces whatever fills the content frame, using a fade, and closes every drawer. Nothing is
     * added to the back stack, so back never returns to the previous fragment.
     */
    public void changeFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayoutNavigationScreen, fragment)
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
        mBinder.drawerLayout.closeDrawers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the drawer each time the activity comes back to the foreground.
        mDrawerAdapter.notifyDataSetChanged();

        // Any ManageProductFragment currently held by the fragment manager is told to reload its
        // data; other fragments are left alone.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (int index = 0; index < fragmentList.size(); index++) {
            if (fragmentList.get(index) instanceof ManageProductFragment) {
                ((ManageProductFragment) fragmentList.get(index)).refreshData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the fragment currently in the content frame, so it reaches that
        // fragment and no other.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        f.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a Google client with default sign-in plus email. enableAutoManage connects it when
     * the activity starts, disconnects it when it stops, and reports failures to
     * onConnectionFailed.
     */
    private void googleSetUp() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Lets code holding this activity redraw the drawer, as onResume does.
     */
    public void adapterNotify() {
        mDrawerAdapter.notifyDataSetChanged();
    }


    /**
     * Registered in onCreate for the "follow_count" action; each broadcast asks the adapter to
     * update its follow count.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mDrawerAdapter.follow_count();
        }
    };


    /**
     * Calls the logout endpoint with the session token and an empty body, showing a progress bar
     * while it runs. Local sign-out happens on both outcomes.
     */
    private void API_LogOut() {
        NetworkCall.with(this)
                .setEndPoint("common/logout")
                .setHeaders(session.getToken())
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {

                        /*****************************************************************************
                         * Use : API response
                         *****************************************************************************/
                        hideProgressBar();

                        Gson gson = new GsonBuilder().create();
                        LogoutModel mData = gson.fromJson(response.toString(), LogoutModel.class);

                        // Order matters: signOut reads the login type from the session, so it must
                        // run before clearSession wipes it; sign-in then replaces the whole task.
                        signOut();
                        session.clearSession();
                        SignInActivity.launch(BuyerDashboardActivity.this, true);
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        /*****************************************************************************
                         * Use : HANDLE APPLICATION ERRORS
                         *****************************************************************************/
                        hideProgressBar();
                        // Same order as on success, so the session is cleared even when the server
                        // call fails; the server's message is shown here and sign-in is not
                        // opened.
                        signOut();
                        session.clearSession();
                        showErrorSnackBar(message);
                    }
                }).makeEmptyRequestCall();
    }

}
