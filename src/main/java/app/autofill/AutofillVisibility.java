/*
 * Forwards a visibility change of one virtual child, identified by virtualId inside view, to the
 * AutofillManager.
 */
package app.autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillVisibility {
    public static void notifyVisibility(View view, AutofillManager manager, int virtualId, boolean isVisible) {
        manager.notifyViewVisibilityChanged(view, virtualId, isVisible);
    }
}
