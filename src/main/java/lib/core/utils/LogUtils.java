/*
 * Writes debug messages to Logcat under the tag LogUtils, which the start tests watch for.
 */
package lib.core.utils;

import android.util.Log;

public class LogUtils {

    public static void debug(String msg) {
        Log.d("LogUtils", msg);
    }
}
