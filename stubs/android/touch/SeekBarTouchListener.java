// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package touch;

import android.view.MotionEvent;
import android.view.View;

import jp.co.dortavo.ui.seekbar.PlayerSeekBar;

/** Shows the seek bar's thumb while a finger is on an enabled (activated) bar; the touch goes on to the bar. */
public final class SeekBarTouchListener implements View.OnTouchListener {
    private final PlayerSeekBar seekBar;

    public SeekBarTouchListener(PlayerSeekBar seekBar, int kind) {
        this.seekBar = seekBar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!seekBar.isActivated()) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            seekBar.setThumbActive(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            seekBar.setThumbActive(false);
        }
        return false;
    }
}
