/*
 * Loads the buyer's category list and shows it in a vertical list, or a "not found" text when the
 * list is empty or the request fails. The request runs each time the view is created and on each
 * swipe-to-refresh. It sends user id "0" and an empty token for a guest, otherwise the session
 * user's id and token. A successful response is parsed with Gson. Its rows replace the contents of
 * `categoryLists`, and a new adapter is built over that list. Tapping a row opens
 * `CategoriesDetailsActivity` with that row's id and name.
 */
package com.rentedex.ui.buyer.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.FragmentAllCategoriesBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.acitivity.CategoriesDetailsActivity;
import com.rentedex.ui.buyer.adapter.CategoryAdapter;
import com.rentedex.ui.buyer.model.CategoriesListModel.CategoriesListModel;
import com.rentedex.ui.buyer.model.CategoriesListModel.CategoryList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.OnChipClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AllCategoriesFragment extends BaseFragment implements OnChipClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Hold the id and name of the row tapped last; they are set just before the details screen is
     * started.
     */
    String category_id, category_name;
    CategoryAdapter mCategoryAdapter;
    FragmentAllCategoriesBinding mBinder;
    CategoriesListModel mModel;
    /**
     * The one list object handed to each new adapter. The click handler also reads rows from it by
     * position, so it must keep the rows from the last successful load.
     */
    private ArrayList<CategoryList> categoryLists = new ArrayList<>();
    private static final String TAG = "AllCategoriesFragment";
    /**
     * Never reassigned here, so the details screen always receives true for this extra.
     */
    private boolean is_from_all_categories = true;

    public AllCategoriesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root view to the fragment manager, which adds the
        // returned view itself.
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_all_categories, container, false);
        mBinder.swipeView.setOnRefreshListener(this);
        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        // The list is requested on every view creation, so returning to this page after its view
        // was destroyed reloads it.
        API_All_Categories();
        return mBinder.getRoot();
    }

    private void setupCategoryRecycler() {

        // A new adapter is made on every successful non-empty load and replaces the one set
        // before.
        mCategoryAdapter = new CategoryAdapter(categoryLists, mContext, glideLoader);

        mBinder.rvCategoriesList.setLayoutManager(new LinearLayoutManager(mActivity));

        // With nested scrolling off, the list does not pass its scroll on to an enclosing
        // scrolling parent.
        mBinder.rvCategoriesList.setNestedScrollingEnabled(false);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Removal animations last 1000 ms instead of the animator's default.
        itemAnimator.setRemoveDuration(1000);
        mBinder.rvCategoriesList.setItemAnimator(itemAnimator);

        mBinder.rvCategoriesList.setAdapter(mCategoryAdapter);

        mCategoryAdapter.setOnItemClick(new CategoryAdapter.onItemClick() {
            @Override
            public void onItemClicked(Integer position) {
                // The position comes from the adapter, which was built over this same list, so it
                // indexes the same row.
                category_id = categoryLists.get(position).getId();
                category_name = categoryLists.get(position).getName();
                Intent mIntent = new Intent(mContext, CategoriesDetailsActivity.class);
                mIntent.putExtra("category_id", category_id);
                mIntent.putExtra("category_name", category_name);
                mIntent.putExtra("is_from_all_categories", is_from_all_categories);
                startActivity(mIntent);
            }
        });


    }

    @Override
    public void onChipClick(Chip chip) {

    }

    public void search(String query) {

    }


    private void API_All_Categories() {

        String token;
        HashMap<String, String> map = new HashMap<>();
        // A guest has no user record, so the request goes out as user "0" with an empty token
        // instead of reading the session user.
        if (session.getFlagFromKey("ic_guest_user")) {
            map.put("user_id", "0");
            token = "";
        } else {
            map.put("user_id", String.valueOf(session.getUser().getId()));
            token = session.getToken();
        }

        // Nothing is sent until makeCall() at the end of this chain; the builder steps before it
        // only configure the request.
        NetworkCall.with(mActivity)
                .setHeaders(token)
                .setRequestParams(map)
                .setEndPoint("common/getcategory")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        // The refresh spinner is stopped in both success and error, so a
                        // pull-to-refresh never stays spinning after a reply.
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        Gson gsonBuilder = new GsonBuilder().create();
                        mModel = gsonBuilder.fromJson(response.toString(), CategoriesListModel.class);
                        // Clearing first makes a refresh replace the rows rather than append to
                        // them. For example, 5 old rows and 4 returned give 4 rows, not 9.
                        categoryLists.clear();
                        categoryLists.addAll(mModel.getCategoryList());
                        // When zero rows come back, no adapter is built and the list is hidden
                        // behind the not-found text.
                        if (categoryLists.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvCategoriesList.setVisibility(View.VISIBLE);
                            setupCategoryRecycler();
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.rvCategoriesList.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.rvCategoriesList.setVisibility(View.GONE);
                    }
                }).makeCall();

    }


    @Override
    public void onRefresh() {
        // The spinner is turned on only if it is not already showing. Posting the change defers it
        // until the layout has run, so it also takes effect when onRefresh is called from code.
        if (!mBinder.swipeView.isRefreshing()) {
            mBinder.swipeView.post(new Runnable() {
                @Override
                public void run() {
                    mBinder.swipeView.setRefreshing(true);
                }
            });
        }
        // Refresh reuses the same request as the first load, guest handling included.
        API_All_Categories();

    }


}
