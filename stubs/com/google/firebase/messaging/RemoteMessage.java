// Stand-in for com.google.firebase:firebase-messaging, which no registry here serves:
// RemoteMessage(Bundle) and getData(), the data payload as a String map (every extra, as text).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        if (bundle == null) return;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Every extra is kept, while Firebase leaves its reserved google. keys out of getData.
            if (value != null) data.put(key, String.valueOf(value));
        }
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
