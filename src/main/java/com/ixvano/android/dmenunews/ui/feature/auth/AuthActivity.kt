/*
 * Starts an authorization flow as soon as the activity is created and receives the outcome through
 * an activity-result launcher. onCreate registers the launcher, reads a prompt from the login view
 * model and passes it to startAuthorization. startAuthorization chooses the prompt and redirect
 * target, resets the shared AuthSessionHelper request bookkeeping, builds the request and launches
 * the cookie authentication activity. A successful result string goes to the injected
 * AuthorizationManager; cancelled or unrecognised results are only logged. The error dialog
 * handler is attached in onCreate, and the dialog built by showLocationError finishes the activity
 * when closed.
 */
package com.ixvano.android.dmenunews.ui.feature.auth

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import authsdk.AuthorizationManager
import app.config.ConfigDefault
import app.config.ConfigWithAuth
import app.auth.AuthSessionHelper
import com.ixvano.android.dmenunews.BuildConfig
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.AuthSdk
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
import dagger.hilt.android.AndroidEntryPoint
import app.tabs3.DialogSetting
import errordialog.ErrorDialogHandler
import javax.inject.Inject
import logging.LogHolder
import app.login.LoginMode
import app.login.LoginViewModel
import app.ui.util.AppUtils

/**
 * dアカウント認証用Activity
 *
 */
@AndroidEntryPoint
class AuthActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Starts false; nothing in this class changes it.
     */
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 14))
    }

    /**
     * Delegates to componentManager, which is created on first access by this call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Routes viewModels() lookups through Hilt's activity factory, which falls back to the
     * activity's own default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    /**
     * Resolved lazily on first access, which is the prompt read in onCreate, after super.onCreate
     * has run injection.
     */
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Assigned in onCreate before startAuthorization reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var otpLauncher: ActivityResultLauncher<Intent>

    /**
     * Filled by the context-available listener, so it can be used from the body of onCreate
     * onward.
     */
    @Inject
    lateinit var authorizationManager: AuthorizationManager

    @Inject
    lateinit var errorDialogHandler: ErrorDialogHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        // The launcher is registered here, before startAuthorization launches it, because
        // registerForActivityResult must be called before the activity reaches STARTED. Only the
        // first log line depends on BuildConfig.DEBUG; a result is handled in every build.
        otpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (BuildConfig.DEBUG) LogHolder.logger.logDebug("results from auth page. [$it]")
            when (it.resultCode) {
                RESULT_OK -> {
                    // A missing data intent, missing extras or missing ResultString key all fall
                    // back to the literal placeholder text, and that text is still passed to
                    // extractData.
                    val seqValue =
                        it.data?.extras?.getString("ResultString") ?: "no access tokens"
                    authorizationManager.extractData(seqValue)
                }
                // Cancellation, for example when the user backs out of the auth page, is only
                // logged, and the activity stays open.
                RESULT_CANCELED -> {
                    LogHolder.logger.logDebug("result was cancelled!")
                }
                else -> {
                    LogHolder.logger.logDebug("result was not understandable!")
                }
            }
        }
        // onCreate also runs when the activity is recreated, so a recreated activity launches the
        // authorization flow again with the prompt held by the view model.
        val prompt = viewModel.prompt
        startAuthorization(prompt)
        // Attached after the flow has been launched; the handler receives this activity as its
        // observer target.
        errorDialogHandler.observeActivity(this)
    }

    /**
     * The prompt can change only on API 28: there a prompt of "none" becomes an empty string, and
     * every other case keeps it. For example, "none" on API 28 gives promptParam "" and the https
     * callback, while "none" on API 29 keeps "none" and selects the custom-scheme callback.
     */
    private fun startAuthorization(prompt: String) {
        LogHolder.logger.logError()
        var promptParam: String = prompt
        // Both branches yield LoginMode.LOGIN. The condition only decides the value of
        // promptParam.
        val mode = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && prompt == "none") {
            LoginMode.LOGIN.apply {
                promptParam = ""
            }
        } else {
            LoginMode.LOGIN.apply {
                promptParam = prompt
            }
        }
        // The custom-scheme redirect is used only when promptParam is exactly "none"; an empty or
        // any other prompt uses the https callback.
        val redirectUrl = if (promptParam == "none") {
            "dmenunews://callback/"
        } else {
            "https://rp.example/callback"
        }
        val config = ConfigDefault(redirectUrl, promptParam)

        // The authorization manager has to be injected before the flow starts
        with(authorizationManager) {
            val launcher = otpLauncher
            // pending has to be computed before requestCount is overwritten, because after the
            // assignment the comparison would involve the new id rather than the previous request.
            // For example, requestCounter 3 and requestCount 2 give pending true, so the earlier
            // request is cancelled once the new id is stored.
            AuthSessionHelper.getInstance(AuthorizationManager.current)
            val pending = AuthSessionHelper.requestCounter != AuthSessionHelper.requestCount
            AuthSessionHelper.requestCount = AuthSessionHelper.nextRequestId() //これで現在のリクエストIDが取得出来る
            if (pending)
                AuthSessionHelper.cancelPending()

            // Copies seven fields from the default config. params is copied separately by the
            // filtered loop below.
            val request = ConfigWithAuth(
                config.appId,
                config.sdkBaseUrl,
                config.serviceKey,
                config.language,
                config.extraParams,
                config.authUrl,
                config.tag
            )
            // Copies only String key/value pairs whose key is not in allowedParamKeys, is 1 to 36
            // characters long, and whose value is 1 to 10240 characters long. For example, a
            // 37-character key or an empty value is skipped without any error.
            for (key in config.params.keys) {
                val value = config.params[key]
                if (key is String && value is String) {
                    if (!ConfigWithAuth.allowedParamKeys.contains(key) && key.isNotEmpty() && key.length <= 36 &&
                        value.isNotEmpty() && value.length <= 10240
                    )
                        request.params[key] = value
                }
            }

            request.apply {
                // The apply receiver only scopes the block; the assignment goes to the shared
                // AuthSessionHelper, not to the request.
                AuthSessionHelper.lastErrorCode = 2
            }

            // The request travels as the "request" extra together with the isNoIdApp flag. The
            // result comes back to the callback registered in onCreate.
            val authIntent =
                Intent(this@AuthActivity, RpCookieAuthenticationActivity::class.java).also {
                    it.putExtra("request", request)
                    it.putExtra("isNoIdApp", true)
                }
            launcher.launch(authIntent)
        }
    }

    companion object

    /**
     * 位置情報関連でエラーが発生した時に表示されるダイアログ
     */
    private fun showLocationError(@IntRange(from = 0L) errorCode: Int) {
        // The message text is looked up from errorCode, which is annotated as non-negative.
        // Closing the dialog runs callback(), so the activity finishes after the error is
        // acknowledged.
        val body = AppUtils.getErrorMessage(this, errorCode)
        with(errorDialogHandler) {
            updateScreen(
                AuthSdk,
                DialogSetting(
                    R.string.location_error_title,
                    null,
                    R.string.close,
                    null,
                    body = body,
                    callback = callback()
                )
            )
        }
    }

    /**
     * Returns a new lambda on each call; running it finishes this activity.
     */
    private fun callback(): () -> Unit = {
        finish()
    }
}
