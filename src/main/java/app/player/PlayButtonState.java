/*
 * Maps each play button state to the drawable it shows, which ButtonStatusView reads to update its
 * icon.
 */
package app.player;

import androidx.annotation.Nullable;

import com.ixvano.android.dmenunews.R;

public enum PlayButtonState {
    PLAY(Integer.valueOf(R.drawable.ic_play_arrow)),
    PAUSE(Integer.valueOf(R.drawable.ic_stop)),
    REPLAY(Integer.valueOf(R.drawable.ic_replay));
    /**
     * Nullable so a state could carry no icon; all three constants here set one.
     */
    @Nullable
    public final Integer iconRes;

    PlayButtonState(@Nullable Integer iconRes) {
        this.iconRes = iconRes;
    }
}
