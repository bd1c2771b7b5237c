/*
 * Holds a static, thread-safe list of cross-promotion entries and prunes it against the apps
 * installed on the device. checkInstalledApps uses removeAdByPackage to drop three entries whose
 * related apps are missing, so it has to run before the list is shown to take effect. No other
 * entries are removed here.
 */
package ads;

import lib.support.common.load.resource.util.AppUtils;

import com.plus.adx.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRegistry {

    /**
     * Filled once at class load by an instance initializer on an anonymous subclass; the
     * copy-on-write list lets readers iterate while entries are being removed.
     */
    public static List<AdItem> ads = new CopyOnWriteArrayList<AdItem>() {
        {
            add(new AdItem(R.string.adx_instagram_title, R.string.adx_instagram_dec,
                    "adx_ins_logo.png", "ins.story.saver.instagram.save.download.video"));

            add(new AdItem(R.string.adx_pinterest_title, R.string.adx_pinterest_dec,
                    "adx_pin_icon.png", "pin.pinterest.video.downloader"));

            add(new AdItem(R.string.adx_hotbrowser_title, R.string.adx_hotbrowser_dec,
                    "adx_hotbrowser_logo.png", "phx.hot.browser"));

            add(new AdItem(R.string.adx_hotdownloader_title, R.string.adx_hotdownloader_dec,
                    "adx_hotdownloader_logo.png", "phx.hot.video.downloader"));

            add(new AdItem(R.string.adx_starmaker_title, R.string.adx_starmaker_dec,
                    "adx_starmaker_icon.png", "com.starmakerinteractive.starmaker.downloader"));

            add(new AdItem(R.string.adx_sumle_title, R.string.adx_sumle_dec,
                    "adx_sumle_icon.png", "smule.downloader.sing.downloader.forsmule"));

            add(new AdItem(R.string.adx_wesing_title, R.string.adx_wesing_dec,
                    "adx_wesing_icon.png", "sing.wesing.karaoke.downloader"));

            add(new AdItem(R.string.adx_ins_pro_title, R.string.adx_ins_pro_dec,
                    "adx_ins_pro_logo.png", "big.profile.picture.instagram.downloader"));
        }
    };

    public static void checkInstalledApps() {
        try {
            // This entry goes only when neither of the two packages is installed; either one being
            // present keeps it. Any exception stops the remaining checks and is only printed.
            if (!AppUtils.isAppInstalled("com.starmakerinteractive.starmaker")
                    && !AppUtils.isAppInstalled("com.starmakerinteractive.thevoice")) {
                AdRegistry.removeAdByPackage("com.starmakerinteractive.starmaker.downloader");
            }

            if (!AppUtils.isAppInstalled("com.smule.singandroid")) {
                AdRegistry.removeAdByPackage("smule.downloader.sing.downloader.forsmule");
            }

            if (!AppUtils.isAppInstalled("com.tencent.wesing")) {
                AdRegistry.removeAdByPackage("sing.wesing.karaoke.downloader");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void removeAdByPackage(String packageName) {
        // The copy-on-write iterator walks a snapshot, so removing inside the loop throws no
        // ConcurrentModificationException and every entry with a matching package is removed.
        for (AdItem ad : ads) {
            if (ad.packageName.equals(packageName))
                ads.remove(ad);
        }
    }
}
