/*
 * One click listener class shared by the buttons of ShareButtonsView, where the id given at
 * construction picks the action. The view's listener is read at click time, so one set later is
 * used, and while it is null every click does nothing. Id 0 tears down the overlay, ids 1 and 2
 * report Facebook and Twitter shares, and any other id reports LINE.
 */
package app.share;

import android.view.View;

import app.attach.OverlayAttachment;
import app.binding.OverlayBinding;
import app.overlay.OverlayController;
import app.player.ComponentHandle;
import app.scroll.DelegatingHolder;

import jp.co.dortavo.eqplayer.ui.overlay.OverlayViewImpl;

public final class ShareButtonClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final ShareButtonsView shareButtonsView;

    public ShareButtonClickListener(ShareButtonsView shareButtonsView, int id) {
        this.id = id;
        this.shareButtonsView = shareButtonsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShareButtonsView shareButtonsView = this.shareButtonsView;
        switch (this.id) {
            case 0: {
                // Close button: detach the overlay and release its components.
                SearchFieldController listener = shareButtonsView.listener;
                if (listener != null) {
                    // The listener must be a DelegatingHolder whose target is an
                    // OverlayController; any other type fails here with a ClassCastException.
                    OverlayController overlayController = (OverlayController) ((DelegatingHolder) listener).target;
                    // Clears the current overlay reference before the view is taken apart.
                    overlayController.current = null;
                    OverlayViewImpl overlayView = (OverlayViewImpl) overlayController.view;
                    // Child views are removed first; the attachment and binding handles are then
                    // detached, each only when present.
                    overlayView.removeAllViews();
                    OverlayAttachment attachment = overlayView.attachment;
                    if (attachment != null) {
                        ((ComponentHandle) attachment.handle).detach();
                    }
                    OverlayBinding binding = overlayView.binding;
                    if (binding != null) {
                        ((ComponentHandle) binding.handle).detach();
                    }
                }
                break;
            }
            case 1: {
                SearchFieldController listener = shareButtonsView.listener;
                if (listener != null) {
                    ShareTarget shareTarget = ShareTarget.FACEBOOK;
                    ((DelegatingHolder) listener).trackShareClick(shareTarget);
                }
                break;
            }
            case 2: {
                SearchFieldController listener = shareButtonsView.listener;
                if (listener != null) {
                    ShareTarget shareTarget = ShareTarget.TWITTER;
                    ((DelegatingHolder) listener).trackShareClick(shareTarget);
                }
                break;
            }
            // Takes id 3, the LINE button, and any other id not listed above.
            default: {
                SearchFieldController listener = shareButtonsView.listener;
                if (listener != null) {
                    ShareTarget shareTarget = ShareTarget.LINE;
                    ((DelegatingHolder) listener).trackShareClick(shareTarget);
                }
                break;
            }
        }
    }
}
