/*
 * Pre-draw listener for one view; kind chooses both the branch and the type payload is cast to.
 * For kind 0, payload is a VisibilityTracker: on the first pass where the tracker is not yet
 * visible, the listener marks it visible, unregisters itself and logs, and it always lets drawing
 * continue. For other kinds, payload wraps a DrawCondition, and drawing is held back while that
 * condition holds.
 */
package app.view2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.f_2;

import compose.ComposeRememberUtils;
import app.config.defaults.AppDefaults;
import app.config.defaults.LogLevel;
import logging.LogHelper;
import app.support2.ValueAdapter;
import v4.ConditionHolder;
import v4.DrawCondition;

import java.util.ArrayList;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Fixed at construction; payload must match the type this value selects, otherwise the cast in
     * onPreDraw throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final View view;

    public ViewPreDrawListener(int kind, View view, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        boolean dvEnabled;
        switch (this.kind) {
            case 0: {
                LogLevel logger = AppDefaults.defaultState;
                StringBuilder builder = new StringBuilder("onPreDraw start. (pid:");
                VisibilityTracker tracker = (VisibilityTracker) this.payload;
                final String placementId = tracker.getPlacementId();
                StringBuilder startMessage = builder.append(placementId).append(", tid:");
                final String transactionId = tracker.getTransactionId();
                ComposeRememberUtils.append(startMessage, transactionId, ')');

                final View view = this.view;
                if (!tracker.getVisible()) {
                    tracker.setVisible(true);
                    // Unregistering here makes the visibility step run once per tracker.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    ArrayList entries = WorkTimeHandler.Companion.getObservers();
                    f_2.G().a(tracker);
                    LogHelper.logDebug("onPreDraw end. (pid:" + placementId + ", tid:" + transactionId + ')');
                }
                // Returning true lets the frame draw whether or not the tracker was handled on
                // this pass.
                return true;
            }
            case 1:
                dvEnabled = ((DrawCondition) ((ValueAdapter) this.payload).extra).check();
                // Once the condition fails, the listener removes itself and lets the frame draw;
                // while it holds, returning false cancels this drawing pass under the Android
                // pre-draw contract.
                if (!dvEnabled) {
                    this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                return false;
            default:
                dvEnabled = ((DrawCondition) ((ConditionHolder) this.payload).condition).check();
                if (!dvEnabled) {
                    this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                return false;
        }
    }
}
