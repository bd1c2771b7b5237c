/*
 * Takes a link, accepts it only if AppRegistry.isWesingUrl does, and loads accepted links into a
 * VideoSniffer built on the fragment's web view. Other links get a toast. The sniffer reports
 * found videos to videoCallback, which shows each one in resultView. The sniffer is created in
 * onCreateView and destroyed in onDestroyView, so it lives exactly as long as the view.
 */
package com.wesing.downloader.activity.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.registry.AppRegistry;
import app.webvideo.VideoSniffer;

import com.wesing.downloader.R;
import com.wesing.downloader.bean.DownloadItem;
import com.wesing.downloader.widget.XToast;

public class DownloadFragment extends Fragment {
    /**
     * These three are set in onCreateView and are null before it.
     */
    public EditText linkView;
    public TextView resultView;
    public VideoSniffer sniffer;

    // An inner object: a class cannot implement an interface nested in itself.
    public final VideoCallback videoCallback = new VideoCallback() {
        @Override
        public void onVideoFound(final DownloadItem item) {
            // The JavaScript bridge calls from its own thread.
            resultView.post(new Runnable() {
                @Override
                public void run() {
                    // Name on the first line and source on the second.
                    resultView.setText(item.name + "\n" + item.source);
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        linkView = view.findViewById(R.id.download_link);
        resultView = view.findViewById(R.id.download_result);
        sniffer = new VideoSniffer(inflater.getContext(), view.findViewById(R.id.download_web));
        // Set right after creation, so no result can arrive before the callback is in place.
        sniffer.setListener(videoCallback);
        view.findViewById(R.id.download_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                String link = linkView.getText().toString();
                // Links that fail the check never reach the web view.
                if (AppRegistry.isWesingUrl(link))
                    sniffer.loadUrl(link);
                else
                    XToast.showToast(getString(R.string.download_link_not_supported));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super, while the view hierarchy that holds the web view still exists.
        sniffer.destroy();
        super.onDestroyView();
    }

    /**
     * Because it extends VideoSniffer.VideoListener, setListener takes it, and it adds delivery of
     * a DownloadItem.
     */
    public interface VideoCallback extends VideoSniffer.VideoListener {
        void onVideoFound(DownloadItem item);
    }
}
