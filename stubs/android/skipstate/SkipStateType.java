// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package skipstate;

import android.content.Context;

import java.util.Optional;

/** Type 0: hidden; type 1: shown and tappable, labelled スキップ. */
public final class SkipStateType implements SkipButtonState {
    private final int type;

    public SkipStateType(int type) {
        this.type = type;
    }

    @Override
    public Optional<CharSequence> getText(Context context) {
        return type == 1 ? Optional.of("スキップ") : Optional.empty();
    }

    @Override
    public boolean isVisible() {
        return type == 1;
    }

    @Override
    public boolean isEnabled() {
        return type == 1;
    }
}
