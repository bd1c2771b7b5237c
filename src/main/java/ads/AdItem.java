/*
 * Holds one ad in final fields set only by the constructor; the start test reads packageName from
 * the registry's list of these.
 */
package ads;

public class AdItem {
    public final int title;
    public final int dec;
    public final String icon;
    public final String packageName;

    public AdItem(int title, int dec, String icon, String packageName) {
        this.title = title;
        this.dec = dec;
        this.icon = icon;
        this.packageName = packageName;
    }
}
