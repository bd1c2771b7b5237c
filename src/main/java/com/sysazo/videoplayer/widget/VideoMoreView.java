/*
 * Vertical strip of two seek bars tied to the MediaPlayer inside a VideoView. One bar tracks
 * progress and the other volume, on a 0 to 1000 range. Each bar gets a listener that holds this
 * view. setProgress and applyVolume are the methods that reach the player.
 */
package com.sysazo.videoplayer.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.sysazo.videoplayer.player.VideoView;

import widget.listener.ProgressSeekListener;
import widget.listener.VolumeSeekListener;

public class VideoMoreView extends LinearLayout {
    public final VideoView videoView;
    public final SeekBar progressBar;
    public final SeekBar volumeBar;

    public VideoMoreView(Context context, VideoView videoView) {
        super(context);
        this.videoView = videoView;
        setOrientation(VERTICAL);
        progressBar = new SeekBar(context);
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        addView(progressBar);
        volumeBar = new SeekBar(context);
        volumeBar.setMax(1000);
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        addView(volumeBar);
    }

    public void setProgress(float progress) {
        // seekTo takes whole milliseconds, so the float is truncated: 1234.9 seeks to 1234.
        videoView.player.seekTo((int) progress);
    }

    /**
     * Static and given the view, so a listener holding the view can call it directly.
     */
    public static void applyVolume(VideoMoreView view, float volume) {
        // Left and right get the same value, so the sound stays centered.
        view.videoView.player.setVolume(volume, volume);
    }
}
