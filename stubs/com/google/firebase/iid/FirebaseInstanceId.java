// Stand-in for com.google.firebase:firebase-iid, which no registry here serves:
// FirebaseInstanceId.getInstance() and getToken(). The token is a random UUID made once per install
// (kept in the app's SharedPreferences); null only before FirebaseApp.initializeApp.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (app == null) return null;
        SharedPreferences prefs = app.getApplicationContext()
                .getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // The token is made at once here, while Firebase's getToken can return null until a
            // token is fetched.
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
