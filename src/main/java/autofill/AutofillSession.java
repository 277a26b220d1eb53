/*
 * Holds a content capture session with the host view it reports for. Callers use it to create ids
 * and virtual structures for child views, and to report those views appearing, disappearing or
 * changing text. createAutofillId and createVirtualViewStructure return null below API 29, so
 * callers must handle that result.
 */
package autofill;

import coroutine.SessionAccessor;

import action.ActionPresenter;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import session.AutofillCallbacks;

/** Forwards content capture calls for a host view; every call does nothing below API 29. */
public final class AutofillSession implements AutofillCallbacks {

    /**
     * Typed as Object and passed through SessionAccessor.unwrap before each use, except in
     * notifyViewTextChanged2, which casts it directly.
     */
    public final Object session;

    public final View view;

    public AutofillSession(ContentCaptureSession contentCaptureSession, View view) {

        this.session = contentCaptureSession;
        this.view = view;
    }

    public final void notifyViewsDisappeared2() {

        if (Build.VERSION.SDK_INT >= 29) {
            // Reports disappearance under the host view's autofill id, passing a one-element id
            // array that holds Long.MIN_VALUE.
            SessionAccessor.unwrap(this.session).notifyViewsDisappeared(this.view.getAutofillId(), new long[]{Long.MIN_VALUE});
        }
    }

    public final AutofillId createAutofillId(long j) {

        if (Build.VERSION.SDK_INT >= 29) {
            // The new id is the child id j placed under the host view's own autofill id.
            return SessionAccessor.unwrap(this.session).newAutofillId(this.view.getAutofillId(), j);
        }
        return null;
    }

    public final ActionPresenter createVirtualViewStructure(AutofillId autofillId, long j) {

        if (Build.VERSION.SDK_INT >= 29) {
            // The session's new virtual structure is returned wrapped in an ActionPresenter built
            // with kind 1.
            return new ActionPresenter(SessionAccessor.unwrap(this.session).newVirtualViewStructure(autofillId, j), 1);
        }
        return null;
    }

    public final void notifyViewAppeared2(ViewStructure viewStructure) {

        if (Build.VERSION.SDK_INT >= 29) {
            SessionAccessor.unwrap(this.session).notifyViewAppeared(viewStructure);
        }
    }

    public final void notifyViewDisappeared2(AutofillId autofillId) {

        if (Build.VERSION.SDK_INT >= 29) {
            SessionAccessor.unwrap(this.session).notifyViewDisappeared(autofillId);
        }
    }

    public final void notifyViewTextChanged2(AutofillId autofillId, String str) {

        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) this.session).notifyViewTextChanged(autofillId, str);
        }
    }
}
