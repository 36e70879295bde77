// Stand-in for com.google.firebase:firebase-common, which no registry here serves:
// FirebaseApp.initializeApp(Context), plus getInstance()/getApplicationContext() for FirebaseInstanceId.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Each call replaces the app, while Firebase returns the default app it has already set
        // up.
        instance = new FirebaseApp(context);
        return instance;
    }

    /** The app set up by the last initializeApp, or null before it. */
    public static synchronized FirebaseApp getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
