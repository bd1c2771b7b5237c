/*
 * Gives access to one static PlayerConfig, so a change made through it is seen by every caller.
 */
package lib.core.player.engine;

import lib.core.player.config.PlayerConfig;

public class PlayerManager {

    public static final PlayerConfig config = new PlayerConfig();

    public static PlayerConfig getConfig() {
        return config;
    }
}
