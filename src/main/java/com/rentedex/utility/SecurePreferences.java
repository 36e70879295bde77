package com.rentedex.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private key-value store, one per name for the whole process: a put is seen at once by
 * every instance of that name, and commit() writes the store to disk before it returns.
 */
public class SecurePreferences {
    private final SharedPreferences preferences;

    private SecurePreferences(Context context, String name) {
        // The application context is used so an instance kept around does not hold an Activity
        // alive. MODE_PRIVATE limits the file to this app's user id.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SecurePreferences getInstance(Context context, String name) {
        // A new wrapper is made on every call. Android hands back the same cached preferences for
        // the same name.
        return new SecurePreferences(context, name);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk later. Use commit() when the value
        // must be on disk first.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public void removeValue(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every key of this name, not only those this wrapper wrote.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    public boolean commit() {
        return preferences.edit().commit();
    }
}
