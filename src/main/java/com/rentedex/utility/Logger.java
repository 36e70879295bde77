package com.rentedex.utility;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.rentedex.AppClass;

public class Logger {
    private static final String TAG = "Rentedex";

    /**
     * Only a debuggable build logs: the network calls log their headers (the session token), their
     * parameters (passwords) and the server's replies.
     */
    public static boolean isEnabled() {
        // The flag follows the manifest's debuggable setting. It reads AppClass.context, so no log
        // call may run before that is set.
        return (AppClass.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void Error(String message) {
        if (isEnabled()) {
            // Log rejects a null message, so null is logged as the text "null".
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void verbose(String message) {
        if (isEnabled()) {
            Log.v(TAG, String.valueOf(message));
        }
    }
}
