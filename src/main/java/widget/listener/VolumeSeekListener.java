/*
 * Maps seek bar movement to player volume through VideoMoreView.applyVolume by dividing progress
 * by 1000, so progress 500 becomes 0.5 and 1000 becomes 1.0; touch start and stop are ignored.
 */
package widget.listener;

import android.widget.SeekBar;

import com.sysazo.videoplayer.widget.VideoMoreView;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoMoreView videoMoreView;

    public VolumeSeekListener(VideoMoreView videoMoreView) {

        this.videoMoreView = videoMoreView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        VideoMoreView.applyVolume(videoMoreView, progress / 1000f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
