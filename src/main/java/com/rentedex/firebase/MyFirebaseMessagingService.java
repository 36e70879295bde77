/*
 * Turns incoming Firebase data messages into system notifications whose tap opens a screen picked
 * by the message's "type" value. onMessageReceived stores that value in the request_type field
 * and, for one of four known codes, calls sendNotification with the title, the text and, for
 * product and review messages, a numeric product id. sendNotification reads the same field again
 * to choose the target activity and the extras it carries. The notification is posted only while
 * SessionManager reports a logged-in user.
 */
package com.rentedex.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.rentedex.R;
import com.rentedex.ui.buyer.acitivity.BuyerNotificationActivity;
import com.rentedex.ui.buyer.acitivity.LatestProductDetailsActivity;
import com.rentedex.ui.buyer.acitivity.RatingReviewActivity;
import com.rentedex.ui.seller.SellerDashboardActivity;
import com.rentedex.ui.seller.activity.FollowerSellerActivity;
import com.rentedex.utility.SessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Type codes sent in the "type" data field. Every comparison ignores case, so "a" and "A" both
     * select the admin path.
     */
    static final String ADMIN = "A";
    static final String New_Product_Add = "P";
    static final String Follow = "F";
    static final String Review = "R";
    /**
     * Shared between the two methods: onMessageReceived sets it and sendNotification reads it
     * again to pick the target screen.
     */
    String request_type;
    private String text = "";
    /**
     * Sent as an extra to the product, follow and review screens; only those three branches set
     * it.
     */
    private boolean from_notification = false;
    public NotificationManager mNotificationManager;
    public SharedPreferences prefs;
    public SessionManager session;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "Message Received");
        if (remoteMessage != null) {

            Log.e("Json Data in FCM->", "" + remoteMessage.getData().toString());

            // getData() is the key-value payload. A missing key yields null, which matches none of
            // the type codes below.
            request_type = remoteMessage.getData().get("type");

        }
        // Created for each message because sendNotification needs it for the user type and the
        // login check.
        session = new SessionManager(this);

        // A message without a type (a plain notification message) matches none of these.
        if (ADMIN.equalsIgnoreCase(request_type)) {
            sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), getString(R.string.app_name), remoteMessage.getData().get("type"), 0);
        } else if (New_Product_Add.equalsIgnoreCase(request_type)) {
            // product_id must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException and no notification is built.
            sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), getString(R.string.app_name), remoteMessage.getData().get("type"), Integer.parseInt(remoteMessage.getData().get("product_id")));
        } else if (Follow.equalsIgnoreCase(request_type)) {
            sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), getString(R.string.app_name), remoteMessage.getData().get("type"), 0);
        } else if (Review.equalsIgnoreCase(request_type)) {

            sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), getString(R.string.app_name), remoteMessage.getData().get("type"), Integer.parseInt(remoteMessage.getData().get("product_id")));
        }

    }
    /**
     * Builds one expanded-text notification with the accent color, a red light flashing 500 ms on
     * and 500 ms off, a vibration pattern, the default notification sound and auto-cancel on tap.
     * It is only reached with request_type holding one of the four codes, so the equalsIgnoreCase
     * calls on it below never see null. type is copied into the launch intent under a key that
     * differs per branch; proId is sent only for product and review messages.
     */
    private void sendNotification(String title, String messageBody, String appName, String type, int proId) {

        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setContentText(messageBody)
                .setLights(Color.RED, 500, 500)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSound(defaultSoundUri)
                .setAutoCancel(true);

        if (request_type.equalsIgnoreCase(ADMIN)) {
            Intent notificationIntent = new Intent(this, SellerDashboardActivity.class);
            // NEW_TASK is required to start an activity from a service context. CLEAR_TASK drops
            // the app's existing task stack, so the target becomes its root.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("adminSeller", type);
            // The request code comes from the current time, so each notification gets its own
            // PendingIntent instead of reusing an earlier one that holds older extras.
            PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(intent);

        } else if (request_type.equalsIgnoreCase(New_Product_Add)) {
            from_notification = true;
            Intent notificationIntent = new Intent(this, LatestProductDetailsActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("newProduct", type);
            notificationIntent.putExtra("product_id", proId);
            notificationIntent.putExtra("from_notification", from_notification);
            PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(intent);

        } else if (request_type.equalsIgnoreCase(Follow)) {
            from_notification = true;
            Intent notificationIntent = new Intent(this, FollowerSellerActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("Follow", type);
            notificationIntent.putExtra("from_notification", from_notification);
            PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(intent);

        } else if (request_type.equalsIgnoreCase(Review)) {
            from_notification = true;
            Intent notificationIntent = new Intent(this, RatingReviewActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("Review", type);
            notificationIntent.putExtra("product_id", proId);
            notificationIntent.putExtra("from_notification", from_notification);
            PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(intent);

        }

        // Admin messages are first pointed at the seller dashboard, then redirected here to the
        // buyer notification screen unless a stored user has type "S". Example: with no stored
        // user, or with user type "B", a type "A" message opens BuyerNotificationActivity. User
        // type "s" keeps SellerDashboardActivity because the comparison ignores case.
        if (request_type.equalsIgnoreCase(ADMIN) && !(session.getUser() != null && "S".equalsIgnoreCase(session.getUser().getUser_type()))) {
            Intent notificationIntent = new Intent(this, BuyerNotificationActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("adminBuyer", type);
            PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(intent);
        }
        // Messages that arrive while logged out are dropped after the builder is prepared. The id
        // is the current time cast to int, which gives each notification its own entry instead of
        // replacing the previous one.
        if (session.isLoggedIn())
            mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());

    }

    /**
     * Returns the launcher mipmap on every API level.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return (useWhiteIcon) ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
    }

}
