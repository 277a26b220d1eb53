/*
 * A toast handle whose message is built from the no-reception string resource on each call; show
 * and dismiss do nothing, so only the message carries behavior.
 */
package app.main;

import app.tabs3.ToastHandle;

import app.text.TextResource;

import textutil.ComposeRememberUtils;

import com.ixvano.android.dmenunews.R;

public final class NoReceptionToast implements ToastHandle {
    @Override // app.tabs3.ToastHandle
    public final void dismiss() {
    }

    @Override // app.tabs3.ToastHandle
    public final TextResource getMessage() {
        return ComposeRememberUtils.fromStringRes(TextResource.Companion, R.string.toast_no_reception);
    }

    @Override // app.tabs3.ToastHandle
    public final void show() {
    }
}
