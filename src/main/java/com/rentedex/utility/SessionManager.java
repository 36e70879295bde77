/*
 * Keeps the app's session state in a SecurePreferences store named after the app_name string:
 * login and guest flags, the auth token and user profile as Gson JSON, and assorted counters and
 * status strings. The typed getDataByKey overloads check containsKey before reading, so a missing
 * key yields the caller's default. The storeDataByKey overloads put a value and then call commit.
 * The named getters and setters for counts and status flags read and write strings directly
 * through pref, and those setters call no commit themselves. clearSession empties the store, and
 * its Context overload also restarts the app at a given activity when a login is present.
 */
package com.rentedex.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rentedex.AppClass;
import com.rentedex.R;
import com.rentedex.ui.activities.authentication.pojo.Token;
import com.rentedex.ui.activities.authentication.pojo.User;
import com.google.gson.Gson;

public class SessionManager {
    /**
     * Keys for the flags and JSON strings this class handles itself; being private, they are
     * reached from outside only through the matching methods.
     */
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_IS_GUEST_USER = "isGuestUser";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "userInfo";

    private static final String KEY_USER_REGISTERED = "is_user_registered";
    private static final String KEY_IS_MERGE = "is_merge";
    private static final String KEY_EMAIL_VERIFIED = "is_email_verified";
    /**
     * getUserID and setUserID read and write under this key.
     */
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * This is a key, not a value: getLoginType and setLoginType store the login type under the key
     * "Type".
     */
    private String loginType = "Type";
    /**
     * Public keys that other classes can pass to the generic getDataByKey, storeDataByKey,
     * contains and remove methods.
     */
    public static final String KEY_IS_FIRST_TIME = "is_first_time";

    /**
     * Keys for values kept as strings; their getters return "0" when unset, except the
     * subscription and free-trial keys, which default to "N".
     */
    public static final String NOTIFICATION_COUNT = "notification_count";
    public static final String FOLLOWING_COUNT = "following_count";
    public static final String FOLLOWER_SELLER_COUNT = "follower_seller_count";
    public static final String PRODUCT_SELLER_COUNT = "product_seller_count";
    public static final String WHATSAPP_TRAFFIV_COUNT = "whatsapp_traffic_count";
    public static final String SELLER_AVG_RATING = "seller_avg_rating";
    public static final String LIKE_COUNT = "like_count";
    public static final String MAXCOUNT = "max_count";
    public static final String MINCOUNT = "min_count";
    public static final String PRODUCT_ALLOWED_TO_ADD = "product_allowed_to_add";
    public static final String PRODUCT_ADDED_BY_USER = "product_added_by_user";
    public static final String IS_SUBSCRIPTION_EXPIRED = "is_subscription_expired";
    public static final String IS_FREE_TRIAL = "ic_free_trial";
    /**
     * This key differs from KEY_IS_GUEST_USER, so isGuestUser and setIsGuestUser never read or
     * write it.
     */
    public static final String IS_GUEST_USER = "ic_guest_user";



    private String isProfileComplete = " is_complete";
    private SecurePreferences pref;


    /**
     * Opens the preference store whose name is the app_name string resource.
     */
    public SessionManager(Context context) {
        pref = SecurePreferences.getInstance(context, context.getResources().getString(R.string.app_name));
    }


    /**
     * A flag that was never set reads as false; only a stored true returns true.
     */
    public boolean isLoggedIn() {
        return pref.containsKey(KEY_IS_LOGIN) && pref.getBoolean(KEY_IS_LOGIN, false);
    }

    public void setLoggedIn(final boolean isLogin) {
        storeDataByKey(KEY_IS_LOGIN, isLogin);
    }

    public boolean isGuestUser() {
        return pref.containsKey(KEY_IS_GUEST_USER) && pref.getBoolean(KEY_IS_GUEST_USER, false);
    }
    public void setIsGuestUser(final boolean isGuestUser) {
        storeDataByKey(KEY_IS_GUEST_USER, isGuestUser);
    }

    /**
     * Unlike storeDataByKey, this puts the boolean without calling commit.
     */
    public void setFlageFromKey(final String key, final boolean value) {
        pref.putBoolean(key, value);
    }

    /**
     * Works for any key; a missing key reads as false.
     */
    public boolean getFlagFromKey(final String key) {
        return pref.containsKey(key) && pref.getBoolean(key, false);
    }

    /**
     * Serializes the whole Token with Gson into one JSON string under KEY_TOKEN, which getToken
     * parses back.
     */
    public void setToken(Token token) {
        Gson gson = new Gson();
        String json = gson.toJson(token);
        pref.putString(KEY_TOKEN, json);
        pref.commit();
    }

    /**
     * Builds a header-style "key value" string from the stored token; for example, key "Bearer"
     * and value "abc" give "Bearer abc". With nothing stored the lookup yields "", Gson parses
     * that to null, and the method returns null. A token whose value is null also returns null.
     */
    public String getToken() {
        Gson gson = new Gson();
        Token token = gson.fromJson(getDataByKey(KEY_TOKEN, ""), Token.class);
        if (token != null && token.getValue() != null) {
            return String.format("%s %s", token.getKey(), token.getValue());
        }
        return null;
    }

    /**
     * Returns null when no user has been stored, because the empty default string parses to null.
     */
    public User getUser() {
        Gson gson = new Gson();
        return gson.fromJson(getDataByKey(KEY_USER_INFO, ""), User.class);
    }

    public void setUser(User user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        pref.putString(KEY_USER_INFO, json);
        pref.commit();
    }

    public String getDataByKey(String key) {
        return getDataByKey(key, "");
    }

    /**
     * All read overloads follow this pattern: when the key is absent, the caller's default comes
     * back unchanged without reading pref.
     */
    public String getDataByKey(String key, String def) {
        if (pref.containsKey(key)) {
            return pref.getString(key, def);
        }
        return def;
    }

    public Boolean getDataByKey(String key, boolean def) {
        if (pref.containsKey(key)) {
            return pref.getBoolean(key, def);
        }
        return def;
    }

    public int getDataByKey(String key, int def) {
        if (pref.containsKey(key)) {
            return pref.getInt(key, def);
        }
        return def;
    }

    /**
     * Each write overload calls commit right after the put.
     */
    public void storeDataByKey(String key, int value) {
        pref.putInt(key, value);
        pref.commit();
    }

    public void storeDataByKey(String key, String value) {
        pref.putString(key, value);
        pref.commit();
    }

    public void storeDataByKey(String key, boolean value) {
        pref.putBoolean(key, value);
        pref.commit();
    }

    public boolean contains(String key) {
        return pref.containsKey(key);
    }

    /**
     * Removes the key through removeValue, with no commit call here.
     */
    public void remove(String key) {
        pref.removeValue(key);
    }

    /**
     * Clears every stored value, including the login flag, token and user, and then commits.
     */
    public void clearSession() {
        pref.clear();
        pref.commit();
    }

    /**
     * Acts only when isLoggedIn is true, so a guest or logged-out state leaves the store
     * untouched. It clears the session first. Then, if AppClass.context is set, it starts cls as
     * the root of a new task and finishes that activity. Any exception, such as AppClass.context
     * not being an Activity, lands in the catch, which clears the store again and prints the
     * trace.
     */
    public void clearSession(Context context, Class<?> cls) {
        try {
            if (isLoggedIn()) {
                clearSession();
                if (AppClass.context != null) {
                    Activity activity = (Activity) AppClass.context;
                    Intent in = new Intent(new Intent(context, cls));
                    // CLEAR_TASK together with NEW_TASK removes the existing back stack, so Back
                    // cannot return to screens from the ended session.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                    // Finishes the activity held in AppClass.context, which may be a different
                    // object from the context that started the intent.
                    activity.finish();
                }
            }
        } catch (Exception e) {
            clearSession();
            e.printStackTrace();
        }

    }


    /**
     * Reads the value stored under KEY_DEVICE_ID, or "" when it is unset.
     */
    public String getUserID() {
        return pref.getString(KEY_DEVICE_ID, "");
    }

    public void setUserID(final String userId) {
        pref.putString(KEY_DEVICE_ID, userId);
    }

    /**
     * Returns "" until setLoginType has stored a value.
     */
    public String getLoginType() {
        return pref.getString(loginType, "");
    }

    public void setLoginType(final String userType) {
        pref.putString(loginType, userType);
    }

    /**
     * The registration, merge and email-verified states are kept as strings, with "" meaning not
     * set.
     */
    public String getKeyUserRegistered() {
        return pref.getString(KEY_USER_REGISTERED, "");
    }

    public void setKeyUserRegistered(final String keyUserRegistered) {
        pref.putString(KEY_USER_REGISTERED, keyUserRegistered);
    }

    public String getKeyIsMerge() {
        return pref.getString(KEY_IS_MERGE, "");
    }

    public void setKeyIsMerge(final String keyIsMerge) {
        pref.putString(KEY_IS_MERGE, keyIsMerge);
    }

    public String getKeyEmailVerified() {
        return pref.getString(KEY_EMAIL_VERIFIED, "");
    }

    public void setKeyEmailVerified(final String keyEmailVerified) {
        pref.putString(KEY_EMAIL_VERIFIED, keyEmailVerified);
    }

    /**
     * Counts are stored as strings, and an unset count reads as "0".
     */
    public String getNotificationCount() {
        return pref.getString(NOTIFICATION_COUNT, "0");
    }

    public void setNotificationCount(final String notificationCount) {
        pref.putString(NOTIFICATION_COUNT, notificationCount);
    }

    public String getFollowingCount() {
        return pref.getString(FOLLOWING_COUNT, "0");
    }

    public void setFollowingCount(final String followingCount) {
        pref.putString(FOLLOWING_COUNT, followingCount);
    }

    public String getFollowerSellerCount() {
        return pref.getString(FOLLOWER_SELLER_COUNT, "0");
    }

    public void setFollowerSellerCount(final String followerSellerCount) {
        pref.putString(FOLLOWER_SELLER_COUNT, followerSellerCount);
    }

    public String getProductSellerCount() {
        return pref.getString(PRODUCT_SELLER_COUNT, "0");
    }

    public void setProductSellerCount(final String productSellerCount) {
        pref.putString(PRODUCT_SELLER_COUNT, productSellerCount);
    }

    public String getWhatsappTraffivCount() {
        return pref.getString(WHATSAPP_TRAFFIV_COUNT, "0");
    }

    public void setWhatsappTraffivCount(final String whatsappTrafficCount) {
        pref.putString(WHATSAPP_TRAFFIV_COUNT, whatsappTrafficCount);
    }

    public String getSellerAvgRating() {
        return pref.getString(SELLER_AVG_RATING, "0");
    }

    public void setSellerAvgRating(final String sellerAvgRating) {
        pref.putString(SELLER_AVG_RATING, sellerAvgRating);
    }

    public String getLikeCount() {
        return pref.getString(LIKE_COUNT, "0");
    }

    public void setLikeCount(final String likeCount) {
        pref.putString(LIKE_COUNT, likeCount);
    }

    public String getMaxcount() {
        return pref.getString(MAXCOUNT, "0");
    }

    public void setMaxcount(final String maxcount) {
        pref.putString(MAXCOUNT, maxcount);
    }

    public String getMincount() {
        return pref.getString(MINCOUNT, "0");
    }

    public void setMincount(final String mincount) {
        pref.putString(MINCOUNT, mincount);
    }

    public String getProductAllowedToAdd() {
        return pref.getString(PRODUCT_ALLOWED_TO_ADD, "0");
    }

    public void setProductAllowedToAdd(final String productAllowedToAdd) {
        pref.putString(PRODUCT_ALLOWED_TO_ADD, productAllowedToAdd);
    }

    public String getProductAddedByUser() {
        return pref.getString(PRODUCT_ADDED_BY_USER, "0");
    }

    public void setProductAddedByUser(final String productAddedByUser) {
        pref.putString(PRODUCT_ADDED_BY_USER, productAddedByUser);
    }

    /**
     * Returns "N" until a value has been stored.
     */
    public String getIsSubscriptionExpired() {
        return pref.getString(IS_SUBSCRIPTION_EXPIRED, "N");
    }

    public void setIsSubscriptionExpired(final String isSubscriptionExpired) {
        pref.putString(IS_SUBSCRIPTION_EXPIRED, isSubscriptionExpired);
    }

    public String getIsFreeTrial() {
        return pref.getString(IS_FREE_TRIAL, "N");
    }

    public void setIsFreeTrial(final String isFreeTrial) {
        pref.putString(IS_FREE_TRIAL, isFreeTrial);
    }
}
