package com.rentedex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Reads what a screen shows (snackbars, dialog texts, drawer rows) and taps drawer rows. */
final class Ui {
    private Ui() {
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The texts of every TextView with this id under the view, in layout order. */
    static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Waits until the newest snackbar on the screen shows this text. */
    static void snackbar(Activity screen, String text) throws Exception {
        Phone.until(() -> {
            List<String> shown = texts(screen.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
            return !shown.isEmpty() && shown.get(shown.size() - 1).equals(text);
        });
    }

    /** Waits for a showing dialog whose view {@code id} holds this text. */
    static void dialog(int id, String text) throws Exception {
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id).contains(text));
    }

    /** The drawer's list: the buyer dashboard's or the seller dashboard's. */
    private static RecyclerView drawerList(Activity dashboard) {
        RecyclerView buyer = dashboard.findViewById(R.id.rvBuyerDashboard);
        return buyer != null ? buyer : (RecyclerView) dashboard.findViewById(R.id.rvSellerDashboard);
    }

    /** The drawer's row titles below its header, scrolling through the list as the user does. */
    static List<String> drawerRows(Activity dashboard) {
        RecyclerView rows = drawerList(dashboard);
        Set<String> titles = new LinkedHashSet<>();
        for (int pass = 0; pass < 10; pass++) {
            titles.addAll(texts(rows, R.id.Title));
            rows.scrollBy(0, rows.getHeight() / 2);
        }
        rows.scrollBy(0, -10 * rows.getHeight());
        return new ArrayList<>(titles);
    }

    /** Taps the drawer row with this title, scrolling to it as the user does. */
    static void drawer(Activity dashboard, String title) {
        RecyclerView rows = drawerList(dashboard);
        for (int pass = 0; pass < 10; pass++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i), R.id.Title).contains(title)) {
                    rows.getChildAt(i).performClick();
                    return;
                }
            }
            rows.scrollBy(0, rows.getHeight() / 2);
        }
        throw new AssertionError("no drawer row " + title + " in " + drawerRows(dashboard));
    }

    /** The name the drawer's header shows. */
    static void header(Activity dashboard, String name) {
        assertEquals(name, ((TextView) dashboard.findViewById(R.id.rvBuyerDashboard).findViewById(R.id.tvUserName)).getText().toString());
    }
}
