// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package seekcontrol;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import formatting.TimeFormatter;
import jp.co.dortavo.ui.seekbar.PlayerSeekBarLayout;
import playerui.PlayerMenuListener;

/**
 * The seek bar's drag: while the user drags, the time text shows where the video would go; on release the
 * layout's listener (the player view) tells its menu listener to seek there. Progress is 0..10000 of the duration.
 */
public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final PlayerSeekBarLayout layout;
    private final TextView timeText;

    public SeekChangeListener(PlayerSeekBarLayout layout, TextView timeText) {
        this.layout = layout;
        this.timeText = timeText;
    }

    private long secondsAt(int progress) {
        return (long) ((double) progress / 10000 * layout.seekBar.getDurationSec());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            timeText.setText(TimeFormatter.formatSeconds(secondsAt(progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        timeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        timeText.setVisibility(View.INVISIBLE);
        long sec = secondsAt(seekBar.getProgress());
        PlayerMenuListener.send(layout.listener, listener -> listener.onSeek(sec, false));
    }
}
