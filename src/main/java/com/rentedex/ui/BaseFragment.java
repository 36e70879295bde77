/*
 * Base class for fragments. onAttach casts the host context to BaseActivity, so every fragment
 * must live in one, and builds the fragment's own session, dialogs and image loader. The progress,
 * snackbar and list-end helpers call that activity, so a fragment and its host share one progress
 * dialog and the same message styling.
 */
package com.rentedex.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.rentedex.utility.CommonDialogs;
import com.rentedex.utility.GlideLoader;
import com.rentedex.utility.SessionManager;

/** What every fragment shares; the messages and checks are its host BaseActivity's. */
public class BaseFragment extends Fragment {
    protected SessionManager session;
    protected Context mContext;
    protected BaseActivity mActivity;
    protected CommonDialogs mDialogs;
    protected GlideLoader glideLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // A host that is not a BaseActivity throws ClassCastException here, during attach.
        mActivity = (BaseActivity) context;
        session = new SessionManager(context);
        mDialogs = new CommonDialogs(mActivity);
        glideLoader = new GlideLoader(context);
    }

    public void showProgressBar() {
        // The dialog is the host's, so a hide from the activity also closes a show made from here.
        mActivity.showProgressBar();
    }

    public void hideProgressBar() {
        mActivity.hideProgressBar();
    }

    public void showErrorSnackBar(String message) {
        mActivity.showErrorSnackBar(message);
    }

    public void showSnackBar(String message) {
        mActivity.showSnackBar(message);
    }

    public boolean isLastItemDisplaying(RecyclerView recyclerView) {
        // Same rule as the activity's version: the last row must be fully visible, and a
        // LinearLayoutManager is required.
        return mActivity.isLastItemDisplaying(recyclerView);
    }
}
