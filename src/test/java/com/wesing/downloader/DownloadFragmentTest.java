/*
 * Drives Home's download fragment through a real activity: an unsupported link shows a toast and
 * loads nothing, and a supported link is loaded into the sniffer's WebView. Finishing that page
 * injects a script. Results then come back through the "phoenix" JavaScript interface, and only
 * the first value carrying a source is shown in the result view.
 */
package com.wesing.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import app.webvideo.VideoSniffer;

import com.wesing.downloader.activity.HomeActivity;
import com.wesing.downloader.activity.download.DownloadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Finding the video in a song page through Home's DownloadFragment. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {

    @Test
    public void songPageVideoIsShown() throws Throwable {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        DownloadFragment fragment = (DownloadFragment) home.getSupportFragmentManager().findFragmentById(R.id.download_fragment);
        // The shadow of this WebView records loaded URLs, evaluated scripts, the client and
        // registered interfaces, since Robolectric renders no page.
        WebView webView = fragment.sniffer.webView;
        ShadowWebView page = shadowOf(webView);

        fragment.linkView.setText("https://example.com/play?s=1");
        home.findViewById(R.id.download_button).performClick();
        assertEquals("This link is not supported", ShadowToast.getTextOfLatestToast());
        assertNull(page.getLastLoadedUrl());

        String link = "https://kg.wesingapp.com/play?s=1";
        fragment.linkView.setText(link);
        home.findViewById(R.id.download_button).performClick();
        assertEquals(link, page.getLastLoadedUrl());
        // Robolectric never completes a page load, so onPageFinished is called by hand to reach
        // the script injection.
        page.getWebViewClient().onPageFinished(webView, link);
        assertTrue(page.getLastEvaluatedJavascript().startsWith("eval(function(p,a,c,k,e,r)"));

        VideoSniffer phoenix = (VideoSniffer) page.getJavascriptInterface("phoenix");
        for (String value : new String[]{"null", "", "{\"name\":\"Empty\"}",
                "{\"name\":\"Song\",\"source\":\"https://v.example/1.mp4\"}",
                "{\"name\":\"Second\",\"source\":\"https://v.example/2.mp4\"}"}) {
            // Each value is sent from a background thread, as a real bridge call would be. Joining
            // the thread and then idling the main looper runs the posted UI update before the
            // check. "null", "" and an object without a source leave the view empty, and "Second"
            // does not replace "Song".
            Thread bridge = new Thread(() -> phoenix.OnVideoFound(value));
            bridge.start();
            bridge.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(value.contains("source") ? "Song\nhttps://v.example/1.mp4" : "",
                    fragment.resultView.getText().toString());
        }
    }
}
