/*
 * Debug logging gated by a flag that is copied from the player config once, when the class loads.
 */
package player.log;

import android.util.Log;

import lib.core.player.engine.PlayerManager;

/**
 * print log
 */
public final class PlayerLog {

    public static boolean enabled = PlayerManager.getConfig().logEnabled;

    public static void log(String msg) {
        if (enabled)
            Log.d("DKPlayer", msg);
    }
}
