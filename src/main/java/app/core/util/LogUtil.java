/*
 * Sends debug messages to Logcat under the tag LogUtil; logFormat passes the text on unchanged.
 */
package app.core.util;

import android.util.Log;

public class LogUtil {

    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }

    public static void logFormat(String msg) {
        log(msg);
    }
}
