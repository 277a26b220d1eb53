/*
 * Hosts the account settings screen. The view model's accountStatusView is collected as Compose
 * state and drawn by DaccountSettingScreen. Its logout, account-settings and delete actions come
 * from the logout, accountSettings and deleteAccount functions, each given the lazy view model
 * handle. The account name reaches the view model as an intent extra. Injected fields are set
 * inside super.onCreate and read only after it.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.daccount

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.crash.installCrashHandler
import app.settings4.SettingsObserver
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import daccount.accountSettings
import daccount.logout
import daccount.deleteAccount
import daccount.DaccountSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DaccountSettingActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Added at construction so member injection runs inside super.onCreate, before
        // errorDialogHandler is read.
        addOnContextAvailableListener(ActivityMemberInjector(this, 25))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    companion object {
        /** The view model shows [accountName] (its "accountNameExtra") until the account status is read. */
        fun createIntent(context: Context, accountName: String): Intent {
            // The key is a string literal with no shared constant, so renaming it must also change
            // where the view model reads the extra.
            return Intent(context, DaccountSettingActivity::class.java).putExtra("accountNameExtra", accountName)
        }
    }

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var settingsObserver: SettingsObserver

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installCrashHandler()

        // viewModels() resolves through the activity's ViewModelStore, so the instance survives
        // configuration changes. It is created lazily on first access inside setContent.
        val viewModel = viewModels<DaccountSettingViewModel>()

        setContent {
            // The by delegate reads the collected value on each recomposition, so a new account
            // status redraws the screen.
            val status by viewModel.value.accountStatusView.collectAsState()
            // logout, accountSettings and deleteAccount receive the Lazy handle, not the view
            // model instance. onFinish closes only this activity.
            DaccountSettingScreen(
                status = status,
                onLogout = logout(viewModel),
                onAccountSettings = accountSettings(viewModel),
                onDeleteAccount = deleteAccount(viewModel),
                onFinish = ::finish)
        }

        // Runs after setContent, when super.onCreate has already injected errorDialogHandler.
        errorDialogHandler.observeActivity(this)
    }
}
