/*
 * Builds the buyer home screen from five tabs bound to a `Pager`, and sets the host activity's
 * toolbar title. It also adds a search box and a notification action to the options menu. The menu
 * is saved in onCreateOptionsMenu so that later tab selections can show the search action on the
 * first tab only. Text typed in the search box goes to the `search` method of the fragment on the
 * current page, for pages 0 to 3. A guest who taps notifications gets a dialog that can lead to
 * sign-in; a signed-in user opens the notification screen.
 */
package com.rentedex.ui.buyer.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.rentedex.R;
import com.rentedex.databinding.FragmentBuyerDashboardBinding;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.acitivity.BuyerNotificationActivity;
import com.rentedex.ui.buyer.adapter.Pager;
import com.rentedex.utility.CommonDialogs;

/**
 * Home screen with five tabbed pages, plus a search box and a notification action in the toolbar.
 */
public class BuyerDashboardFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {


    /**
     * Binding to the inflated layout, set in onCreateView and used by the tab and search handlers
     * afterwards.
     */
    FragmentBuyerDashboardBinding mBinder;
    LayerDrawable icon;
    /**
     * Page adapter whose getItem results the search handler casts to a specific fragment type for
     * each page index.
     */
    Pager adapter;
    /**
     * Stays null until onCreateOptionsMenu runs; onTabSelected checks it before changing item
     * visibility.
     */
    Menu menu;
    SearchView searchView;

    public BuyerDashboardFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu for this fragment, so no
        // search or notification items appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The host must be a `BuyerDashboardActivity`; any other activity makes this cast throw.
        super.onViewCreated(view, savedInstanceState);
        ((BuyerDashboardActivity) getActivity()).mBinder.include.tvTitle.setText(getResources().getString(R.string.tv_home));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_buyer_dashboard, container, false);

        // adding tabs to slider
        mBinder.slidingTabs.addTab(mBinder.slidingTabs.newTab().setText(R.string.tab_latest_products));
        // Tab order here sets the page order that the search switch and the label indexes below
        // rely on.
        mBinder.slidingTabs.addTab(mBinder.slidingTabs.newTab().setText(R.string.tab_latest_sellers));
        mBinder.slidingTabs.addTab(mBinder.slidingTabs.newTab().setText(R.string.moset_requested_products));
        mBinder.slidingTabs.addTab(mBinder.slidingTabs.newTab().setText(R.string.tab_all_categories));
        mBinder.slidingTabs.addTab(mBinder.slidingTabs.newTab().setText(R.string.tab_most_rated_sellers));
        // Fill gravity only applies in fixed mode, and the mode is switched to scrollable further
        // down.
        mBinder.slidingTabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // The pager is sized from the tab count, so it gets the five tabs added above.
        adapter = new Pager(getChildFragmentManager(), mBinder.slidingTabs.getTabCount());
        // binding Pager to viewPager
        mBinder.viewpager.setAdapter(adapter);
        // This listener moves the pager and toggles the search item whenever a tab is chosen.
        mBinder.slidingTabs.addOnTabSelectedListener(this);

        // setupWithViewPager rebuilds the tab strip from the pager adapter, which is why the
        // labels are set again by index below.
        mBinder.slidingTabs.setupWithViewPager(mBinder.viewpager);

        // Scrollable mode keeps all five labels at their natural width instead of squeezing them
        // into the screen width.
        mBinder.slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);


        // Indexes 0 to 4 must match the pager's page order.
        mBinder.slidingTabs.getTabAt(0).setText(R.string.tab_latest_products);
        mBinder.slidingTabs.getTabAt(1).setText(R.string.tab_latest_sellers);
        mBinder.slidingTabs.getTabAt(2).setText(R.string.moset_requested_products);
        mBinder.slidingTabs.getTabAt(3).setText(R.string.tab_all_categories);
        mBinder.slidingTabs.getTabAt(4).setText(R.string.tab_most_rated_sellers);
        return mBinder.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu items start hidden, so each one this fragment needs is made visible explicitly.
        inflater.inflate(R.menu.menu, menu);
        this.menu = menu;
        menu.findItem(R.id.action_notification).setVisible(true);
        // setVisible returns the same MenuItem, so the search item is shown and its action view
        // fetched in one step.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search).setVisible(true));
        // The search box's internal text field and icon are looked up by the support SearchView's
        // own ids to recolour them white.
        EditText et = searchView.findViewById(R.id.search_src_text);
        et.setHintTextColor(getResources().getColor(R.color.white));
        et.setTextColor(getResources().getColor(R.color.white));
        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white);
        // Connects the query listener once, as soon as the menu exists.
        search(searchView);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if
                (item.getItemId() == R.id.action_notification){
            // A guest gets a dialog instead of the notification screen. Its positive handler only
            // dismisses it, and its negative handler opens sign-in.
            if (session.getFlagFromKey("ic_guest_user")) {
                mDialogs.showAlertDialogWithOptions(getResources().getString(R.string.guest_user), getString(R.string.message_guest_user), getResources().getString(R.string.cancel), getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                    @Override
                    public void OnPositiveClick(DialogInterface di) {
                        di.dismiss();

                    }

                    @Override
                    public void OnNegativeClick(DialogInterface di) {
                        SignInActivity.launch(mActivity, true);
                    }
                });
            } else {
                BuyerNotificationActivity.launch(mActivity, false);
            }
        }
        // Returning true for every item marks each selection as handled here.
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The tab strip and the pager are kept in step in both directions: setupWithViewPager
        // moves tabs with swipes, and this line moves the pager on taps.
        mBinder.viewpager.setCurrentItem(tab.getPosition());

        // A tab can be selected before the options menu exists, and then visibility is left as the
        // menu inflates it.
        if (menu != null) {
            // Only the first page shows the search item. For example, choosing tab 3 hides it, and
            // choosing tab 0 again shows it.
            if (tab.getPosition() == 0) {
                menu.findItem(R.id.action_search).setVisible(true);
            } else {
                menu.findItem(R.id.action_search).setVisible(false);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void search(SearchView view) {
        view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens while typing instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Queries of 1 or 2 characters do nothing. For example, "ab" is ignored, while
                // "abc" hides the keyboard and is passed to the current page.
                if (!TextUtils.isEmpty(query)) {
                    if (query.length() >= 3) {
                        // Hiding the soft keyboard is applied through the window's input mode
                        // rather than by dismissing it directly.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        // The page index currently shown picks that page's own fragment.
                        switch (mBinder.viewpager.getCurrentItem()) {
                            case 0:
                                ((LatestProductsFragment) adapter.getItem(0)).search(query);
                                break;
                            case 1:
                                ((LatestSellersFragment) adapter.getItem(1)).search(query);
                                break;
                            case 2:
                                ((MostRequestedProductsFragment) adapter.getItem(2)).search(query);
                                break;
                            case 3:
                                ((AllCategoriesFragment) adapter.getItem(3)).search(query);
                                break;
                        }
                    }
                } else {
                    // An emptied box is still passed on with the empty query, so the current page
                    // also gets a call when the text is cleared. Page 4 has no case in either
                    // switch, so it never receives a query.
                    switch (mBinder.viewpager.getCurrentItem()) {
                        case 0:
                            ((LatestProductsFragment) adapter.getItem(0)).search(query);
                            break;
                        case 1:
                            ((LatestSellersFragment) adapter.getItem(1)).search(query);
                            break;
                        case 2:
                            ((MostRequestedProductsFragment) adapter.getItem(2)).search(query);
                            break;
                        case 3:
                            ((AllCategoriesFragment) adapter.getItem(3)).search(query);
                            break;
                    }
                }
                // Returning true marks every text change as handled here.
                return true;
            }
        });
    }

}
