/*
 * Wraps the app's private SharedPreferences file of the given name, with int reads and an editor
 * whose changes take effect once applied or committed.
 */
package com.allevan.android.goevent.goframework.security;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's private SharedPreferences of the given name.
 */
public class SecureSharedPreferences {

    private final SharedPreferences preferences;

    public SecureSharedPreferences(String name, Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
