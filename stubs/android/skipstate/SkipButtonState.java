// Stand-in for the video player SDK's R8-merged view helper (the SDK's internals are not to be had): written from its callers in jp.co.dortavo.ui.*.
package skipstate;

import android.content.Context;

import java.util.Optional;

/** A skip button's state: its label, whether it shows and whether it can be tapped. */
public interface SkipButtonState {
    Optional<CharSequence> getText(Context context);

    boolean isVisible();

    boolean isEnabled();
}
