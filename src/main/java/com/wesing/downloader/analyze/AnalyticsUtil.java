package com.wesing.downloader.analyze;

import android.util.Log;

import java.util.HashMap;

/**
 * The app's analytics wrapper; with no analytics service here, each event and its params go to Logcat.
 */
public class AnalyticsUtil {

    public static void logEventMap(String event, HashMap params) {
        Log.i("AnalyticsUtil", event + " " + params);
    }

    public static void logEvent(String event, String key, String value) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        logEventMap(event, params);
    }
}
