/*
 * Keeps the login token in a private SharedPreferences file named "share_prefrence". The public
 * token accessors go through private typed helpers.
 */
package ir.fensadex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefrences {
    private SharedPreferences sharedPreferences;
    /**
     * Reassigned on every write. apply() stores the change asynchronously.
     */
    private SharedPreferences.Editor editor;

    public AppPrefrences(Context context) {
        sharedPreferences = context.getSharedPreferences("share_prefrence", Context.MODE_PRIVATE);
    }

    @SuppressLint("CommitPrefEdits")
    private void putString(String tag, String value) {
        editor = sharedPreferences.edit();
        editor.putString(tag, value);
        editor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    private void putBoolean(String tag, boolean value) {
        editor = sharedPreferences.edit();
        editor.putBoolean(tag, value);
        editor.apply();
    }

    private boolean getBoolean(String tag) {
        // A missing boolean key reads as true.
        return sharedPreferences.getBoolean(tag, true);
    }

    private String getString(String tag) {
        // A missing key reads as "", so getToken returns an empty string, not null, before any
        // token is saved.
        return sharedPreferences.getString(tag, "");
    }


    public void setToken(String token) {
        putString("token", token);
    }

    public String getToken() {
        return getString("token");
    }


}
