package com.ixvano.android.dmenunews.ui.feature.usertab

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
import androidx.compose.runtime.Composable
import app.crash.installCrashHandler
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import app.tabtype.UserTabType
import app.theme.ThemeHost
import app.ui.usertab.TabSelectionLambda
import app.ui.usertab.AddedUserTabScreen
import app.ui.usertab.UserTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
/**
 * ユーザータブ追加を表示するアクティビティ
 */
class AddedUserTabActivity: ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 0))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    internal val viewModel = viewModels<UserTabViewModel>()

    @Inject
    lateinit var trackingHelper: AnalyticsService
    @Inject
    lateinit var errorDialogHandler: ScreenTracker
    @Inject
    lateinit var navigator: SettingsObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The crash handler is installed on every onCreate, including re-creation, before any
        // content is set.
        installCrashHandler()
        setContent {
            UserTabScreenContent(viewModel.value)
        }
        errorDialogHandler.observeActivity(this)
    }

    @Composable
    private fun UserTabScreenContent(
        viewModel: UserTabViewModel
    ) {
        // The theme follows the article font size the injected observer (navigator) streams.
        ThemeHost.ThemedContainer(false, navigator.observeSettings(), trackingHelper) {
            // The screen view and each row's tap are tracked by TabSelectionLambda kinds 0 and 1; back closes
            // this screen.
            AddedUserTabScreen(
                viewModel = viewModel,
                onScreenTracked = { TabSelectionLambda(this, 0).invoke(it) },
                onUserTabSelection = { TabSelectionLambda(this, 1).invoke(it) },
                onBack = { finish() },
            )
        }
    }

    companion object {
        /** Opens the added-tab list of the given type (the "user_tab_type" extra the view model reads). */
        fun startActivity(activity: Context, userTabType: UserTabType) {
            activity.startActivity(Intent(activity, AddedUserTabActivity::class.java).putExtra("user_tab_type", userTabType))
        }
    }
}
