/*
 * Robolectric tests. The first builds HomeActivity and checks that the spinner shows first. It
 * then waits for the market list and checks three rows and the third title. The second resets the
 * ad list by reflection and reruns Application.onCreate. It then compares the kept packages
 * without and with a host app installed.
 */
package com.wesing.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import ads.AdItem;
import ads.AdRegistry;

import com.plus.adx.MarketView;
import com.wesing.downloader.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/** The ad market list on Home and the cross-promotion registry at start. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void marketListShowsAdxJson() throws Throwable {
        MarketView market = Robolectric.buildActivity(HomeActivity.class).create().get().findViewById(R.id.market_view);
        assertEquals(View.VISIBLE, market.loadingView.getVisibility());
        assertEquals(View.GONE, market.contentView.getVisibility());
        // Loading runs off the main thread, so the test waits for the list to become visible
        // before checking.
        TestSupport.idleUntil(() -> market.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, market.loadingView.getVisibility());
        // The ListView's count comes from the adapter, so three items were added.
        assertEquals(3, market.contentView.getCount());
        // Asks the adapter for position 2, the third row, so no layout pass is needed.
        View row = market.adapter.getView(2, null, market.contentView);
        assertEquals("Pin Video Downloader", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    /** Starts the app again with the registry's full list of ads; returns the packages kept. */
    List<String> adsAfterStart() throws Exception {
        // AdRegistry$1 is the registry's anonymous list class; a new instance starts from the full
        // list, not one already filtered by an earlier start.
        Constructor<?> fullList = Class.forName("ads.AdRegistry$1").getDeclaredConstructor();
        // The anonymous class's constructor is not public, hence setAccessible.
        fullList.setAccessible(true);
        AdRegistry.ads = (List<AdItem>) fullList.newInstance();
        // Rerunning onCreate runs checkInstalledApps again over the fresh list.
        RuntimeEnvironment.getApplication().onCreate();
        List<String> packages = new ArrayList<>();
        for (AdItem ad : AdRegistry.ads)
            packages.add(ad.packageName);
        return packages;
    }

    @Test
    public void startDropsAdsOfMissingHosts() throws Exception {
        List<String> kept = adsAfterStart();
        // With no host apps installed, 5 ads are kept and these three downloader ads are dropped.
        assertEquals(5, kept.size());
        assertFalse(kept.contains("com.starmakerinteractive.starmaker.downloader"));
        assertFalse(kept.contains("smule.downloader.sing.downloader.forsmule"));
        assertFalse(kept.contains("sing.wesing.karaoke.downloader"));

        // Once the host package is installed, its downloader ad stays too: 6 are kept.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(
                new android.content.pm.PackageInfo() {{ packageName = "com.starmakerinteractive.thevoice"; }});
        kept = adsAfterStart();
        assertEquals(6, kept.size());
        assertTrue(kept.contains("com.starmakerinteractive.starmaker.downloader"));
    }
}
