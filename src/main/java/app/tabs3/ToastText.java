/*
 * A toast handle whose text is chosen by kind: 0 yields the add-tab-media string and any other
 * value yields the no-reception string. show and dismiss only read kind.
 */
package app.tabs3;

import app.text.TextResource;
import app.util.ComposeUtils;

import com.ixvano.android.dmenunews.R;

public final class ToastText implements ToastHandle {
    public final int kind;

    public ToastText(int i) {
        kind = i;
    }

    private final void showAddTabMedia() {}

    private final void dismissAddTabMedia() {}

    private final void showNoReception() {}

    private final void dismissNoReception() {}

    @Override
    public final void show() {
        int kind = this.kind;
    }

    @Override
    public final void dismiss() {
        int kind = this.kind;
    }

    @Override
    public final TextResource getMessage() {
        // Only 0 selects the add-tab-media text; every other value, negative or above 1 included,
        // falls through to the no-reception text.
        switch (kind) {
            case 0:
                return ComposeUtils.textResource(TextResource.Companion, R.string.toast_add_tab_media);
            default:
                return ComposeUtils.textResource(TextResource.Companion, R.string.toast_no_reception);
        }
    }
}
