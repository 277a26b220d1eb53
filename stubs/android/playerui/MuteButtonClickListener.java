// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package playerui;

import android.view.View;

import jp.co.dortavo.ui.playerview.MuteButton;

/** Kind 0: the muted icon was tapped (unmute); kind 1: the sound icon was tapped (mute). */
public final class MuteButtonClickListener implements View.OnClickListener {
    private final MuteButton button;
    private final int kind;

    public MuteButtonClickListener(MuteButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean mute = kind == 1;
        button.setMute(mute);
        if (button.listener != null) {
            button.listener.onMuteChange(mute);
        }
    }
}
