/*
 * Process-wide holder of one video view, floating view and float controller, all built from the
 * Application context. release tears these down only while isStarted is set, so callers must set
 * that flag when playback starts.
 */
package app.manager;

import android.app.Application;

import lib.core.player.config.PlayerConfig;
import lib.core.utils.VideoViewUtils;

import com.sysazo.videoplayer.player.VideoView;
import com.sysazo.videoplayer.widget.FloatView;
import com.sysazo.videoplayer.widget.controller.FloatController;

public class VideoManager {

    public static VideoManager instance;

    public Class playerClass;

    public FloatController floatController;

    public FloatView floatView;

    public VideoView videoView;

    public PlayerConfig config;

    public boolean isStarted;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner one stops two racing threads from both constructing it.
     */
    public static VideoManager getInstance(Application application) {
        if (instance == null) {
            synchronized (VideoManager.class) {
                if (instance == null) {
                    instance = new VideoManager(application);
                }
            }
        }
        return instance;
    }

    public VideoManager(Application application) {
        videoView = new VideoView(application.getApplicationContext());
        floatController = new FloatController(application);
        floatView = new FloatView(application,0,0);
    }

    /**
     * The flag is cleared before the player is released, so a second call returns at once.
     */
    public void release() {
        if (!isStarted)
            return;

        floatView.removeFromWindow();
        VideoViewUtils.removeFromParent(videoView);
        isStarted = false;

        videoView.release();
    }
}
