/*
 * Covers four player pieces. These are the VideoManager singleton and its release; the texture
 * render view's surface, sizing and rotation; VideoMoreView's seek bars acting on a VideoView's
 * media player; and PlayerLog's check of the config flag. Player state is read through
 * ShadowMediaPlayer, and the log test loads the player classes anew so each run starts with fresh
 * static state.
 */
package com.wesing.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import app.manager.VideoManager;

import com.sysazo.videoplayer.player.VideoView;
import com.sysazo.videoplayer.render.TextureRenderView;
import com.sysazo.videoplayer.widget.VideoMoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import player.render.RenderView;
import player.render.TextureRenderViewFactory;

/** The shared player, the render view, the panel's seek bars and the player log. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sharedPlayerReleasesOnlyOnceStarted() {
        VideoManager manager = VideoManager.getInstance(app);
        assertSame(manager, VideoManager.getInstance(app));
        // With isStarted unset, release must leave the player unreleased, not in END.
        manager.release();
        assertNotEquals(ShadowMediaPlayer.State.END, shadowOf(manager.videoView.player).getState());

        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(manager.floatView, manager.floatView.params);
        manager.floatView.addView(manager.videoView);
        // isStarted is set directly, without starting playback, to reach the full release path.
        manager.isStarted = true;
        manager.release();
        assertFalse(manager.floatView.isAttachedToWindow());
        assertNull(manager.videoView.getParent());
        assertFalse(manager.isStarted);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(manager.videoView.player).getState());
    }

    @Test
    public void renderViewSizesAndHandsOnItsSurface() {
        RenderView render = new TextureRenderViewFactory().createRenderView(app);
        assertNotSame(render, new TextureRenderViewFactory().createRenderView(app));
        TextureRenderView view = (TextureRenderView) render.getView();
        Surface[] received = new Surface[1];
        render.setRenderCallback(surface -> received[0] = surface);
        // The listener is called by hand with a 400x400 texture; the view makes its own surface
        // from it and passes that same object to the callback.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 400, 400);
        assertSame(view.surface, received[0]);

        // 1600x900 in an exact 400x400 spec keeps the aspect ratio: width 400, height 400*900/1600
        // = 225. Fill instead takes the whole 400 height.
        render.setVideoSize(1600, 900);
        int square = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(square, square);
        assertEquals(400, view.getMeasuredWidth());
        assertEquals(225, view.getMeasuredHeight());
        render.setScaleType(TextureRenderView.SCALE_TYPE_FILL);
        view.measure(square, square);
        assertEquals(400, view.getMeasuredHeight());

        render.setVideoRotation(90);
        assertEquals(90f, view.getRotation(), 0f);
        render.release();
        assertFalse(view.surface.isValid());
    }

    @Test
    public void seekBarsDriveThePlayer() throws Exception {
        VideoView video = new VideoView(app);
        // Registering media info with a 10000 ms duration lets the shadow player accept this URL
        // and prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://v.example/1.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        video.player.setDataSource("https://v.example/1.mp4");
        video.player.prepare();
        VideoMoreView panel = new VideoMoreView(app, video);

        panel.volumeBar.setProgress(500);
        // Checks that left*right*2 equals 0.5; for example, both channels at 0.5 give 0.5*0.5*2 =
        // 0.5.
        assertEquals(0.5f, shadowOf(video.player).getLeftVolume() * shadowOf(video.player).getRightVolume() * 2, 0f);
        panel.progressBar.setProgress(40);
        // The seek only lands after the main looper runs; progress 40 is expected to give position
        // 40.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, video.player.getCurrentPosition());
    }

    /** Logs through PlayerLog newly loaded, as at the app's first use of it. */
    void logAtFirstUse(boolean logEnabled) throws Exception {
        // For classes under player.log and lib.core.player, this loader defines them itself from
        // target/classes instead of asking its parent. Each call therefore gets new class objects
        // with fresh static state, while all other classes are shared with the test.
        ClassLoader fresh = new URLClassLoader(new URL[]{new File("target/classes").toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                boolean player = name.startsWith("player.log") || name.startsWith("lib.core.player");
                return player ? findClass(name) : super.loadClass(name, resolve);
            }
        };
        // Config is fetched and logEnabled is set by reflection on the fresh classes before
        // PlayerLog is first touched in that loader.
        Object config = fresh.loadClass("lib.core.player.engine.PlayerManager").getMethod("getConfig").invoke(null);
        config.getClass().getField("logEnabled").setBoolean(config, logEnabled);
        fresh.loadClass("player.log.PlayerLog").getMethod("log", String.class).invoke(null, "logged " + logEnabled);
    }

    @Test
    public void playerLogFollowsConfigAtFirstUse() throws Exception {
        logAtFirstUse(false);
        logAtFirstUse(true);
        // Only the call made with logging enabled adds a "DKPlayer" entry, so the disabled run
        // logs nothing.
        assertEquals(1, ShadowLog.getLogsForTag("DKPlayer").size());
        assertEquals("logged true", ShadowLog.getLogsForTag("DKPlayer").get(0).msg);
    }
}
