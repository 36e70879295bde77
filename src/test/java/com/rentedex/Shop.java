package com.rentedex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What buyers browse, set up on the stand-in server as sellers would, and the buyer screens' lists read back. */
final class Shop {
    /**
     * The account's token is fetched once, when the object is built.
     */
    final String email, token;

    private Shop(String email) throws Exception {
        this.email = email;
        this.token = Accounts.token(email);
    }

    /** A seller whose paid plan allows 50 products. */
    static Shop seller(String store) throws Exception {
        // The subscription is also marked paid on the server, so the plan is in force before the
        // seller adds products.
        Shop s = new Shop(Accounts.seller("Sami " + store, store));
        Accounts.call("common/subscribenow", s.token, "plan_id", "2", "reference", "REF-" + store);
        Server.get().markSubscriptionPaid(s.email);
        return s;
    }

    static Shop buyer(String name) throws Exception {
        return new Shop(Accounts.buyer(name));
    }

    /** A word no other test uses, to tell this test's products and stores apart. */
    static String word() {
        StringBuilder w = new StringBuilder("q");
        // Appends nanoTime's base-26 digits as letters, least significant first. For example, n =
        // 27 gives 27 % 26 = 1 ('b'), then 1 ('b'), so "qbb". A zero or negative nanoTime gives
        // just "q".
        for (long n = System.nanoTime(); n > 0; n /= 26) w.append((char) ('a' + n % 26));
        return w.toString();
    }

    /** Finds the product by its word in the dashboard's latest products and opens it. */
    static android.app.Activity openProduct(android.app.Activity dashboard, String word) throws Exception {
        ((android.support.v7.widget.SearchView) dashboard.findViewById(R.id.action_search)).setQuery(word, false);
        RecyclerView list = dashboard.findViewById(R.id.rvLatestProducts);
        // The search must narrow the list to exactly one row.
        Phone.until(() -> list.getAdapter().getItemCount() == 1);
        Phone.row(list, 0).performClick();
        android.app.Activity details = Phone.next(dashboard);
        // Returns only once the product name is filled, that is, once the details reply has been
        // bound.
        Phone.until(() -> details.findViewById(R.id.tvProductName) != null && ((TextView) details.findViewById(R.id.tvProductName)).length() > 0);
        return details;
    }

    /** How many stores the user follows, as the server counts. */
    int following() throws Exception {
        return Accounts.call("buyer/followinglist", token).getJSONArray("following_list").length();
    }

    /** The fragment of that type the dashboard shows (in its frame or among its tabs). */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        // Looks at top-level fragments first, then one level of their children (the pager's tabs).
        // Returns null when none matches.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    /** The text the list shows in view {@code id} of each row, first to last, as its adapter binds them. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Binds a fresh holder per position instead of reading on-screen children, so rows
        // scrolled out of view count too. A list with no adapter gives an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) texts.add(((TextView) bound(list, i).findViewById(id)).getText().toString());
        return texts;
    }

    /** Whether the list's first rows show these texts in view {@code id}. */
    static boolean first(RecyclerView list, int id, List<String> texts) {
        List<String> shown = rows(list, id);
        // False when the list has fewer rows than expected.
        return shown.size() >= texts.size() && shown.subList(0, texts.size()).equals(texts);
    }

    /** Row {@code position} of the list as its adapter binds it now. */
    @SuppressWarnings("unchecked")
    static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder on each call: the returned view is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The drawable resource an image view of that row shows. */
    static int image(View row, int id) {
        return shadowOf(((android.widget.ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** How many buyers like the product, as the server counts. */
    static int likes(String productId) throws Exception {
        return Accounts.call("buyer/buyerproductdetails", null, "product_id", productId).getInt("likes");
    }

    /** Waits until the list shows these texts in view {@code id} of its rows. */
    static void waitRows(RecyclerView list, int id, List<String> expected) throws Exception {
        try {
            // On timeout, the equality is asserted again, so the failure shows expected and actual
            // rows rather than a bare timeout.
            Phone.until(() -> rows(list, id).equals(expected));
        } catch (AssertionError e) {
            org.junit.Assert.assertEquals(expected, rows(list, id));
        }
    }

    /** Drags a thumb of the range seek bar from {@code from} to {@code to} (fractions of its track). */
    static void drag(View bar, float from, float to) {
        // Assumes a 10 dp thumb inset inside the padding on each side. For width 1000 px, no
        // padding and density 2: start = 20, track = 960, so from = 0.25 touches at x = 260.
        float thumb = 10 * bar.getResources().getDisplayMetrics().density, start = bar.getPaddingLeft() + thumb;
        float track = bar.getWidth() - bar.getPaddingRight() - thumb - start;
        long t = android.os.SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Down, move and up, 50 ms apart, along the bar's vertical middle.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, start + from * track, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, start + to * track, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, start + to * track, y, 0));
    }


    /** A pull on the screen's list: the swipe layout shows its spinner and calls the listener it was given. */
    static void pull(Object screen) throws Exception {
        // Anything other than a Fragment or an Activity fails the cast.
        View root = screen instanceof Fragment ? ((Fragment) screen).getView() : ((android.app.Activity) screen).getWindow().getDecorView();
        SwipeRefreshLayout swipe = swipe(root);
        // setRefreshing(true) shows the spinner but never calls the listener. The listener is
        // therefore read from the private field and called directly, as a user's pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The screen's swipe layout. */
    static SwipeRefreshLayout swipe(View view) {
        // Depth-first search returning the first match, or null when the tree has none.
        if (view instanceof SwipeRefreshLayout) return (SwipeRefreshLayout) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            SwipeRefreshLayout found = swipe(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the dashboard's tab and lets the pager scroll to its page. */
    static void tab(android.app.Activity dashboard, int index) {
        ((android.support.design.widget.TabLayout) dashboard.findViewById(R.id.sliding_tabs)).getTabAt(index).select();
        View pager = dashboard.findViewById(R.id.viewpager);
        // Twenty 50 ms steps give the pager about a second of scrolling, with computeScroll
        // advancing its scroller each step.
        for (int i = 0; i < 20; i++) {
            Phone.wait(java.time.Duration.ofMillis(50));
            pager.computeScroll();
        }
        idle();
    }


    static void idle() {
        Phone.wait(java.time.Duration.ofMillis(50));
        // Runs whatever was posted to the main looper after the short wait.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
