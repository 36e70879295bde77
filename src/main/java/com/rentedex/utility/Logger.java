package com.rentedex.utility;

import android.util.Log;

public class Logger {
    private static final String TAG = "Rentedex";

    public static void Error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void verbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }
}
