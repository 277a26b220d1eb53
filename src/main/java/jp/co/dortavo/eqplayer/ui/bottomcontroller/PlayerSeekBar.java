/*
 * Seek bar with no background and a custom track drawable. setStyle swaps the thumb drawable by
 * size: SMALL and MINIMUM get the small thumb, and every other value gets the medium one.
 * setThumbVisibility hides the thumb through its alpha, so the thumb keeps its place.
 */
package jp.co.dortavo.eqplayer.ui.bottomcontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixvano.android.dmenunews.R;

import styles.ButtonSize;

public class PlayerSeekBar extends AppCompatSeekBar {
    public PlayerSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.setBackground(null);
        this.setThumb(context.getDrawable(R.drawable.bottom_controller_seekbar_thumb_medium));
        this.setProgressDrawable(this.getContext().getDrawable(R.drawable.bottom_controller_seek_bar_background));
    }

    public void setStyle(ButtonSize style) {
        switch(style) {
            case SMALL:
            case MINIMUM: {
                this.setThumb(this.getContext().getDrawable(R.drawable.bottom_controller_seekbar_thumb_small));
                return;
            }
        }

        // Any style other than SMALL or MINIMUM falls through to the medium thumb.
        this.setThumb(this.getContext().getDrawable(R.drawable.bottom_controller_seekbar_thumb_medium));
    }

    public void setThumbVisibility(boolean visible) {
        // mutate gives this thumb its own drawable state, so the alpha change does not reach other
        // drawables loaded from the same resource.
        this.getThumb().mutate().setAlpha(visible ? 255 : 0);
    }
}
