/*
 * Mutable entry for the market list, whose title and dec MarketAdapter shows.
 */
package ads;

public class MarketItem {
    public String title;
    public String dec;
    public String packageName;
    public String icon;
    public float score;
    public int type;
}
