/*
 * Hands a security-code authentication to the ID manager app's SecurityCodeAuthActivity and turns
 * its answer into a status. onCreate loads the request code, ID, service key and option from the
 * intent or from saved state, and rejects an empty service key or an option other than "0" or "1".
 * onResume launches the external activity once, guarded by requestStarted. onActivityResult maps
 * the returned code to a status. Both finishing paths set RESULT_OK with the status under "result"
 * and an ID under "id", so callers read the outcome from the extras.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.auth.AppUtils;
import oidc.AuthResultIntent;

import media.MediaHelper;

/**
 * This {@link Activity} corresponds to the main security code authentication page.
 */
public class StartAuthSecurityCodeActivity extends Activity {

    /**
     * These keys serve both as incoming extras and as saved-state keys; SERVICE_KEY, ID and OPTION
     * are also the extras sent to the ID manager.
     */
    private static final String KEY_REQUEST_CODE = "REQUEST_CODE";
    private static final String KEY_ID = "ID";
    private static final String KEY_SERVICE_KEY = "SERVICE_KEY";
    private static final String KEY_OPTION = "OPTION";
    private static final String KEY_REQUEST_STARTED = "REQUEST_STARTED";

    private static final String KEY_RESULT = "result";
    private static final String KEY_RESULT_ID = "id";


    public int requestCode;
    public String authId;
    public String serviceKey;
    public String option;
    /**
     * Saved across recreation so that a restored activity does not launch the external activity a
     * second time.
     */
    public boolean requestStarted = false;

    /**
     * Used for failures found before launch, so the "id" extra is always null here.
     */
    public final void finishWithResult(int status) {
        MediaHelper.warmUp();
        Intent intent = new AuthResultIntent();
        intent.putExtra(KEY_RESULT, status);
        intent.putExtra(KEY_RESULT_ID, (String) null);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isFinishing()) {
            String id = data != null ? data.getStringExtra(KEY_ID) : null;
            MediaHelper.warmUp();
            int status;
            switch (resultCode) {
                case -14:
                    status = -10014;
                    break;
                case Activity.RESULT_CANCELED:
                    status = 0;
                    break;
                case -5:
                    status = -10005;
                    break;
                case -4:
                    status = -10004;
                    break;
                case -3:
                    status = -10003;
                    break;
                case -2:
                    status = -10002;
                    break;
                case -12:
                    status = -10012;
                    break;
                case -11:
                    status = -10011;
                    break;
                case -10:
                    status = -10010;
                    break;
                default:
                    status = -10001;
                    break;
            }

            Intent intent = new AuthResultIntent();
            intent.putExtra(KEY_RESULT, status);
            intent.putExtra(KEY_RESULT_ID, id);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.registerBackCallback(this);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            requestCode = intent.getIntExtra(KEY_REQUEST_CODE, 0);
            authId = intent.getStringExtra(KEY_ID);
            serviceKey = intent.getStringExtra(KEY_SERVICE_KEY);
            option = intent.getStringExtra(KEY_OPTION);
        } else {
            requestCode = savedInstanceState.getInt(KEY_REQUEST_CODE, 0);
            authId = savedInstanceState.getString(KEY_ID, null);
            serviceKey = savedInstanceState.getString(KEY_SERVICE_KEY, null);
            option = savedInstanceState.getString(KEY_OPTION, null);
            requestStarted = savedInstanceState.getBoolean(KEY_REQUEST_STARTED, false);
        }

        // An empty serviceKey, or a non-empty option other than "0" or "1", is rejected with
        // -10998.
        if (TextUtils.isEmpty(serviceKey)) {
            finishWithResult(-10998);
        }
        if (!TextUtils.isEmpty(option) && !option.equals(String.valueOf(0)) && !option.equals(String.valueOf(1))) {
            finishWithResult(-10998);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterBackCallback(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is set before launching, so returning from the external activity does not start
        // it again.
        if (!requestStarted) {
            requestStarted = true;
            // A signature check result of 3 ends with -10997, and no launch happens.
            if (AppUtils.checkIdManagerSignature(this) == 3) {
                finishWithResult(-10997);
            } else {
                MediaHelper.warmUp();
                try {
                    Intent intent = new AuthResultIntent();
                    intent.putExtra(KEY_SERVICE_KEY, serviceKey);
                    intent.putExtra(KEY_ID, authId);
                    intent.setClassName("com.ixvano.android.idmanager",
                            "com.ixvano.android.idmanager.activity.SecurityCodeAuthActivity");
                    // The option was already limited to "0" or "1", so it is parsed as an int
                    // extra; any exception while launching, such as a missing target activity,
                    // ends with -10999.
                    if (!TextUtils.isEmpty(option)) {
                        intent.putExtra(KEY_OPTION, Integer.parseInt(option));
                    }
                    startActivityForResult(intent, requestCode);
                } catch (Exception ex) {
                    MediaHelper.prime();
                    finishWithResult(-10999);
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_REQUEST_CODE, requestCode);
        outState.putString(KEY_ID, authId);
        outState.putString(KEY_SERVICE_KEY, serviceKey);
        outState.putString(KEY_OPTION, option);
        outState.putBoolean(KEY_REQUEST_STARTED, requestStarted);
    }
}
