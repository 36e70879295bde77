// Stand-in for com.google.firebase:firebase-messaging, which no registry here serves:
// FirebaseMessagingService, a Service whose onStartCommand delivers a push. A started Intent with
// action "com.google.firebase.MESSAGING_EVENT" becomes a RemoteMessage (its extras are the data) and is
// handed to onMessageReceived on the calling thread; the service then stops itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            // This runs on the main thread here, while Firebase calls onMessageReceived on a
            // background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
