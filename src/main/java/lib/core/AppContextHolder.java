/*
 * Single shared holder for a Context, set in DownloaderApplication.onCreate and read by helpers
 * afterwards.
 */
package lib.core;

import android.content.Context;

public class AppContextHolder {

    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }
}
