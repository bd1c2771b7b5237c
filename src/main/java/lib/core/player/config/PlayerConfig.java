/*
 * Player settings holder; logEnabled is false until set.
 */
package lib.core.player.config;

public class PlayerConfig {

    public boolean logEnabled;
}
