// Stand-in for the JPush SDK (cn.jpush.android.api) in this project: no push service, only a stable registration id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Locale;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static boolean debug;

    /** true logs what the stand-in does. */
    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** No push service to register with (no messages are ever pushed): the registration id is made on first use. */
    public static void init(Context context) {
        if (debug) Log.d(TAG, "init (stand-in, no push service)");
    }

    /** 19 hex chars, made once per install and kept in the app's preferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            byte[] b = new byte[10];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
            id = sb.substring(0, 19);
            prefs.edit().putString("registration_id", id).commit();
        }
        return id;
    }
}
