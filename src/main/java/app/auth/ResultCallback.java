/*
 * Routes results from an asynchronous ID service listener to the activity that made the request,
 * chosen by kind. Kind 0 is an AuthenticationBackgroundActivity and 1 an OidcAuthActivity; any
 * other value is an OIDCGetOneTimeTokenActivity, handled only by the token callback. For kinds 0
 * and 1 each handler first logs the result through the activity's EventLogger when one is set.
 * Each handler then compares the echoed session parameter with the activity's own and treats a
 * mismatch as failure. Depending on the outcome it continues the flow, restarts authentication, or
 * returns a result intent and finishes.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCGetOneTimeTokenActivity;

import callback.ResultListener;
import media.MediaHelper;

import java.util.List;

public final class ResultCallback extends ResultListener {

    /**
     * Decides which activity class the handlers cast activity to; a kind that does not match the
     * real activity class throws ClassCastException.
     */
    public final int kind;

    public final Activity activity;

    public ResultCallback(Activity originalListener, int emitterId) {
        this.kind = emitterId;
        this.activity = originalListener;
    }

    private final void onSkipped(int i, String str) {
    }

    private final void onCompleted(int i, int i2, String str) {
    }

    private final void onFailed(int i, int i2, String str) {
    }

    private final void onError(int i, String str) {
    }

    @Override
    public final void onExecutionIdUpdated(final int result, int resultCode, String sessionParamRef) {
        switch (this.kind) {
            case 0:
                break;

            case 1:
                final OidcAuthActivity observerAuth = (OidcAuthActivity) activity;
                EventLogger eventLogger = observerAuth.authLogger;
                if (eventLogger != null) {
                    EventLogger child = eventLogger.createChildEvent(8, "updateExecutionIdInduction");
                    String arg = String.valueOf(result);
                    child.putParam("result", arg);
                    String arg2 = String.valueOf(resultCode);
                    child.putParam("resultCode", arg2);
                    EventLogger childEventLogger = child;
                    childEventLogger.send(observerAuth.getApplicationContext());
                }

                // Only a matching session with result and resultCode both 0 posts a successful
                // check; anything else restarts the authentication flow.
                if (observerAuth.sessionParam.equals(sessionParamRef) && result == 0 && resultCode == 0) {
                    observerAuth.postCheckResult(true);
                    break;
                }
                observerAuth.startAuthFlow();
                break;
        }
    }

    @Override
    public final void onOneTimeTokenReceived(final int result, String oneTimeToken, String sessionParamRef) {

        switch (this.kind) {
            case 0:

                final AuthenticationBackgroundActivity idService = (AuthenticationBackgroundActivity) activity;
                EventLogger eventLogger = idService.d0;
                if (eventLogger != null) {
                    EventLogger child = eventLogger.createChildEvent(8, "getOneTimeToken");
                    String arg = String.valueOf(result);
                    child.putParam("result", arg);
                    EventLogger childEventLogger = child;
                    childEventLogger.send(idService.getApplicationContext());
                }

                int errorCode = 0;

                // The session check comes first, so a mismatched session gives -19004 even when a
                // token arrived. A result of -8009 maps to -19003. Success needs result 0, a
                // non-empty token and idService.A(oneTimeToken) returning true; everything else is
                // -19005.
                if (!idService.d.equals(sessionParamRef)) {
                    errorCode = -19004;

                } else if (result == -8009) {
                    errorCode =  -19003;

                } else if (result == 0 && !TextUtils.isEmpty(oneTimeToken) && idService.A(oneTimeToken)) {
                    errorCode = 0;

                } else {
                    errorCode =  -19005;
                }

                // idService.i receives the error code only while idService.B0 is 0; in every other
                // case, including success, idService.L runs instead.
                if (errorCode != 0 && idService.B0 == 0) {
                    idService.i(errorCode);
                } else {
                    List list = AuthenticationBackgroundActivity.D0;
                    idService.L();
                }

                break;

            case 1:
                final OidcAuthActivity observerAuth2 = (OidcAuthActivity) activity;
                EventLogger eventLogger2 = observerAuth2.authLogger;
                if (eventLogger2 != null) {
                    EventLogger child = eventLogger2.createChildEvent(8, "getOneTimeToken");
                    String arg = String.valueOf(result);
                    child.putParam("result", arg);
                    EventLogger childEventLogger = child;
                    childEventLogger.send(observerAuth2.getApplicationContext());
                }

                int otpResultCode = result;
                // A mismatched session blanks the token and forces -8003, so the token received is
                // never passed on.
                if (!observerAuth2.sessionParam.equals(sessionParamRef)) {
                    oneTimeToken = "";
                    otpResultCode = -8003;
                }

                // A valid token goes to handleOtp, and startAuthFlow still runs afterwards. -8008
                // calls checkAndStart alone, and any other outcome only calls startAuthFlow.
                if (otpResultCode == 0 && !TextUtils.isEmpty(oneTimeToken)) {
                    observerAuth2.handleOtp(oneTimeToken);
                } else if (otpResultCode == -8008) {
                    observerAuth2.checkAndStart();
                    break;
                }
                observerAuth2.startAuthFlow();
                break;

            default:
                OIDCGetOneTimeTokenActivity token2 = (OIDCGetOneTimeTokenActivity) activity;
                int resultCode2 = result;
                String oneTimeToken2 = oneTimeToken;

                // On a session mismatch the caller receives -8003 and an empty token; otherwise
                // the listener's result and token pass through unchanged.
                if (!token2.T.equals(sessionParamRef)) {
                    MediaHelper.ensureLoaded();
                    oneTimeToken2 = "";
                    resultCode2 = -8003;
                }

                MediaHelper.warmUp();
                Intent intent = new Intent();
                intent.putExtra("errorCode", resultCode2);
                intent.putExtra("one_time_token_key", oneTimeToken2);
                // The result code is always RESULT_OK (-1), so the caller has to read "errorCode"
                // from the intent to tell success from failure.
                token2.setResult(-1, intent);
                token2.finish();
                break;
        }
    }

    @Override
    public final void onIdInductionSet(int result, String sessionParamRef) {
        switch (this.kind) {
            case 0:
                break;

            case 1:
                final OidcAuthActivity observerAuth = (OidcAuthActivity) activity;
                EventLogger eventLogger = observerAuth.authLogger;
                if (eventLogger != null) {
                    EventLogger child = eventLogger.createChildEvent(8, "setHasIdInduction");
                    String arg = String.valueOf(result);
                    child.putParam("result", arg);
                    EventLogger childEventLogger = child;
                    childEventLogger.send(observerAuth.getApplicationContext());
                }

                // Continues to the ID app task only for a matching session, result 0 and
                // settingsIdShown set; any other combination restarts authentication.
                if (observerAuth.sessionParam.equals(sessionParamRef) && result == 0) {
                    if (observerAuth.settingsIdShown) {
                        observerAuth.executor.execute(new IdAppTask(observerAuth, 1));
                        break;
                    }
                }
                observerAuth.startAuthFlow();
                break;
        }
    }
}
