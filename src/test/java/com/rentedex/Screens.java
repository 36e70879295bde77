package com.rentedex;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Finds what the profile, help, subscription and Arabic tests read and tap on the app's screens. */
final class Screens {
    private Screens() {
    }

    /** Taps row {@code position} of a dashboard's drawer list (row 0 is the profile header). */
    static void drawer(Activity dashboard, int position) {
        View list = dashboard.findViewById(R.id.rvBuyerDashboard);
        row(list != null ? list : dashboard.findViewById(R.id.rvSellerDashboard), position).performClick();
    }

    /** The view of a list row, scrolled into sight. */
    static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the app's message dialog, once it shows. */
    static String dialogMessage() throws Exception {
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    static String error(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getError());
    }
}
