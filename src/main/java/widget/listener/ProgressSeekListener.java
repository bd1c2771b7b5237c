/*
 * Forwards every seek bar change to the VideoMoreView's progress, whether the user or code moved
 * it; touch start and stop are ignored.
 */
package widget.listener;

import android.widget.SeekBar;

import com.sysazo.videoplayer.widget.VideoMoreView;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoMoreView videoMoreView;

    public ProgressSeekListener(VideoMoreView videoMoreView) {

        this.videoMoreView = videoMoreView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        videoMoreView.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
