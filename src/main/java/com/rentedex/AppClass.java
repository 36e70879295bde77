/*
 * Sets up process-wide state when the application starts. onCreate initializes the Facebook and
 * Firebase libraries, publishes this object through static fields, builds the session store and
 * sets the network base URL, in that order. initLanguage can later switch the app's resources to a
 * fixed locale.
 */
package com.rentedex;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.rentedex.network.NetworkCall;
import com.rentedex.utility.SessionManager;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import java.util.Locale;

public class AppClass extends Application {

    public static AppClass instance;
    public static Context context;
    private static SessionManager sessionManager;
    public static boolean mStorePermissions = false;

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        context = this;
        instance = this;
        FirebaseApp.initializeApp(this);
        sessionManager = new SessionManager(this);
        // The backend address is a setting: -Drentedex.baseUrl=... points the app at another server.
        NetworkCall.setBASE_URL(System.getProperty("rentedex.baseUrl", "https://203.0.113.10/dhabi/web/v1/"));
    }

    /**
     * Returns null until onCreate has run, because instance is only assigned there.
     */
    public static AppClass getInstance() {
        return instance;
    }

    // Forces the app resources to Arabic.
    public void initLanguage(){

        final Locale locale = new Locale("ar");
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        // Only the locale is set on a fresh Configuration, so every other field keeps its default
        // when applied below.
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

    }
}
