/*
 * Static helpers for Android UI and device tasks, with no state shared between them: switching the
 * app locale, checking for a connected network, resolving a media URI to a file path, writing a
 * request report to an HTML file, restyling TabLayout text, drawing a count badge on a layered
 * icon, and opening a URL in a Custom Tab. generateCrashReport builds its file name and header
 * time through TimeStamp.millisToFormat. setBadgeCount targets the icon layer whose id is
 * ic_badge.
 */
package com.rentedex.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import android.provider.MediaStore;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentedex.R;
import com.rentedex.widgets.BadgeDrawable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

import okio.Buffer;

import retrofit2.Call;

/**
 * The type Utils.
 */
public class Utils {


    /**
     * Set language.
     *
     * @param activity the activity
     * @param lang     the lang
     */
    public static void setLanguage(final Activity activity, final String lang) {
        // Sets both the JVM default locale and the base context's resource configuration, so
        // strings fetched from resources afterward come from the matching language folder, for
        // example values-fr for "fr".
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
    }


    /**
     * Checks if connected to internet
     *
     * @param context the context
     * @return true/false boolean
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From Lollipop on, each Network is checked through getNetworkInfo; older releases use
        // getAllNetworkInfo. In both branches the first CONNECTED network logs its type name and
        // returns true. False comes only after every listed network has been seen as not
        // connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivity.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connectivity.getNetworkInfo(mNetwork);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    Logger.verbose("NETWORK NAME: " + networkInfo.getTypeName());
                    return true;
                }
            }

        } else {
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (NetworkInfo anInfo : info)
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            Logger.verbose("NETWORK NAME: " + anInfo.getTypeName());
                            return true;
                        }

            }
        }
        return false;
    }

    /**
     * To get real path of captured image
     *
     * @param context the context
     * @param uri     the uri
     * @return real path from uri
     */

    @SuppressLint("Recycle")
    public static String getRealPathFromURI(Context context, Uri uri) {
        String path = null;
        String[] proj = {MediaStore.MediaColumns.DATA};
        // Queries only the DATA column and reads the path from the first row; a null cursor leaves
        // the path null.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        }
        return path;
    }

    /**
     * Write Error report in sdcard to get client side errors
     *
     * @param context the context
     * @param call    response called
     * @param msg     exception message
     */
    public static void generateCrashReport(Context context, Call call, final String msg) {
        try {

            // Prefers app-specific external storage and falls back to the internal files directory
            // when getExternalFilesDir returns null.
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            // Reports go under app_name/ACR inside that base directory, and mkdirs creates both
            // levels when they are missing.
            File root = new File(base, context.getResources().getString(R.string.app_name) + "/ACR");
            if (!root.exists()) {
                root.mkdirs();
            }

            // The okio Buffer collects the request body so it can be read back as UTF-8 text in
            // the report.
            Buffer buffer = new Buffer();
            // A request with no body, such as a GET, leaves the buffer empty.
            if (call.request().body() != null) {
                call.request().body().writeTo(buffer);
            }
            // The name carries the current time to the second, so two reports written within the
            // same second share a file name and the later FileWriter overwrites the earlier file.
            File reportFile = new File(root, TimeStamp.millisToFormat(System.currentTimeMillis(), "ddMMMyyyy_hhmmss") + ".html");
            FileWriter writer = new FileWriter(reportFile);
            // The creation time, request URL and body sit inside an HTML comment; msg follows the
            // closing marker, so a browser shows only the response message.
            writer.append("<!--")
                    .append("*****Created on : ")
                    .append(TimeStamp.millisToFormat(System.currentTimeMillis()))
                    .append("*****")
                    .append("\n\n*****Request Params*****")
                    .append("\n\n")
                    .append(call.request().url().toString())
                    .append("\n\n")
                    .append(buffer.readUtf8())
                    .append("\n\n*****Response*****\n\n")
                    .append("-->")
                    .append(msg)

                    .flush();
            writer.close();
            Logger.verbose(root.getPath() + "/" + reportFile.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Change tabs font.
     *
     * @param tabLayout the tab layout
     * @param context   the context
     */
    public static void changeTabsFont(TabLayout tabLayout, Context context) {
        // Loads the typeface once from assets/fonts, using the file name held in
        // font_NotoSansRegular, and applies it to every tab.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.font_NotoSansRegular));
        // Treats the TabLayout's first child as the strip of tab views, then walks each tab's
        // children, restyling only TextViews and turning off all-caps.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tf, Typeface.NORMAL);
                    ((TextView) tabViewChild).setAllCaps(false);
                }
            }
        }
    }

    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {

        BadgeDrawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        // Reusing an existing BadgeDrawable keeps a single badge per icon; if that layer holds any
        // other drawable, it is replaced by a new badge.
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(count);
        // mutate gives this icon its own drawable state, so swapping the layer does not change
        // other drawables loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    public static void openCustomTabs(Context mContext, Uri uri) {
        // Toolbar colors come from the primary and primary-dark colors. The tab slides in from the
        // right on open and uses the platform slide animations on exit.
        CustomTabsIntent.Builder mCustomTabsIntent = new CustomTabsIntent.Builder();
        mCustomTabsIntent.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mCustomTabsIntent.setSecondaryToolbarColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        mCustomTabsIntent.setStartAnimations(mContext, R.anim.anim_slide_in_from_right, R.anim.anim_slide_out_to_left);
        mCustomTabsIntent.setExitAnimations(mContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = mCustomTabsIntent.build();
        customTabsIntent.launchUrl(mContext, uri);
    }
}
