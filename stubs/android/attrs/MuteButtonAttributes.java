// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package attrs;

import com.ixvano.android.dmenunews.R;

/** The mute button's styleable; index 0 is whether its icons' shadows show. */
public final class MuteButtonAttributes {
    public static final int[] STYLEABLE = R.styleable.MuteButton;

    private MuteButtonAttributes() {
    }
}
