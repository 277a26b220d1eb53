/*
 * A Runnable whose kind selects one of four jobs on a target cast to the matching type, with flag
 * as that job's boolean input. Kind 0 is posted by PlayerView.updateVisibilityState to set
 * subtitle padding. Kind 1 shows an ID-setting dialog on an auth activity. Kinds 2 and 3 push an
 * enabled flag into a player controller and notify its listeners only on change.
 */
package player;

import android.app.AlertDialog;
import android.app.Dialog;

import surface.SurfaceHolder;

import com.ixvano.android.dmenunews.R;

import app.auth.CheckedChangeRouter;
import auth.DialogClickListener;
import app.auth.MeasurementEvent;
import app.auth.OidcAuthActivity;
import app.auth.OidcUtils;

import media.SurfaceListener;
import media.PlayerCore;

import exo.ExoUtil;

import app.dispatch4.ExoPlayerController;
import dispatch.ExoDispatcher;
import dispatch.BooleanDispatchTask;

import marketing.MarketingRepository;

import app.flags.SubtitleUtil;

public final class PlayerTask implements Runnable {

    public final boolean flag;

    public final Object target;

    public final int kind;

    public PlayerTask(Object obj, boolean z, int i) {

        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // z mirrors flag and is used only by case 0.
        boolean z = true;

        switch (this.kind) {
            case 0:
                PlayerView playerView = (PlayerView) this.target;
                if (!this.flag) {
                    z = false;
                }
                // With controls shown, the padding is the bottom controller's height. Otherwise it
                // is 4 multiplied by density and truncated: density 1.0 gives 4, 2.0 gives 8, 3.0
                // gives 12.
                playerView.cover.setSubtitleBottomPadding(z ? playerView.bottomController.getHeight() : (int) (4 * playerView.getContext().getResources().getDisplayMetrics().density));
                return;
            case 1:
                OidcAuthActivity oidcAuthActivity = (OidcAuthActivity) this.target;
                boolean z2 = this.flag;
                try {
                    Dialog dialog = oidcAuthActivity.alertDialog;
                    // Nothing is built when a dialog is already showing or the activity is
                    // finishing.
                    if ((dialog != null && dialog.isShowing()) || oidcAuthActivity.isFinishing()) {
                        return;
                    }
                    // A true flag builds the dialog through OidcUtils with listener kinds 1 and 2
                    // and a checked-change router. A false flag builds a plain alert with positive
                    // kind 3 and negative kind 0.
                    if (z2) {
                        oidcAuthActivity.alertDialog = OidcUtils.createIdSettingDialog(oidcAuthActivity, oidcAuthActivity.skipAskAgain, new DialogClickListener(oidcAuthActivity, 1), new DialogClickListener(oidcAuthActivity, 2), new CheckedChangeRouter(oidcAuthActivity, 0));
                    } else {
                        DialogClickListener positiveListener = new DialogClickListener(oidcAuthActivity, 3);
                        DialogClickListener dialogClickListener = new DialogClickListener(oidcAuthActivity, 0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(oidcAuthActivity);
                        builder.setTitle(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_title);
                        builder.setMessage(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_message);
                        builder.setPositiveButton(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_positive, positiveListener);
                        builder.setNegativeButton(R.string.com_ixvano_android_openidconnectsdk_auth_alert_daccount_id_setting_inducion_negative, dialogClickListener);
                        // Back press and outside touches cannot dismiss it, so one of the two
                        // buttons must be chosen.
                        builder.setCancelable(false);
                        oidcAuthActivity.alertDialog = builder.create();
                    }
                    oidcAuthActivity.alertDialog.show();
                    // The shown flag is set only after show() returns without throwing.
                    oidcAuthActivity.idInductionShown = true;
                    return;
                } catch (Exception e) {
                    MeasurementEvent logger = oidcAuthActivity.authLogger;
                    if (logger != null) {
                        logger.setException(e);
                        oidcAuthActivity.authLogger.setMethodName("showIdSettingConfirmDialog");
                    }
                    oidcAuthActivity.startAuthFlow();
                    return;
                }
            case 2:
                ExoDispatcher dispatcher = ((MarketingRepository) this.target).listener;
                int i = SubtitleUtil.version;
                ExoPlayerController controller = dispatcher.player;
                // Listeners are only told when the flag actually changes.
                if (controller.enabled != this.flag) {
                    controller.enabled = this.flag;
                    // Listeners get event 23 with a BooleanDispatchTask built with kind 1 around
                    // the new value.
                    controller.listeners.sendEvent(23, new BooleanDispatchTask(this.flag, 1));
                }
                return;
            default:
                // Same change-guarded update as case 2, but on the PlayerCore reached through the
                // SurfaceHolder's listener, with a BooleanDispatchTask of kind 4.
                SurfaceListener surfaceListener = ((SurfaceHolder) this.target).listener;
                int i2 = ExoUtil.version;
                PlayerCore playerCore = surfaceListener.player;
                if (playerCore.enabled != this.flag) {
                    playerCore.enabled = this.flag;
                    playerCore.listeners.sendEvent(23, new BooleanDispatchTask(this.flag, 4));
                }
                return;
        }
    }
}
