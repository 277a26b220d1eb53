package com.ixvano.android.dmenunews.ui.feature.usertab

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.crash.installCrashHandler
import app.error.ErrorDialogHandler
import app.navigation.Navigator
import app.tracking.TrackingHelper
import app.ui.theme.AppTheme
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

    private val viewModel by viewModels<UserTabViewModel>()

    @Inject
    lateinit var trackingHelper: TrackingHelper
    @Inject
    lateinit var errorDialogHandler: ErrorDialogHandler
    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The crash handler is installed on every onCreate, including re-creation, before any
        // content is set.
        installCrashHandler()
        setContent {
            UserTabScreenContent(viewModel)
        }
        errorDialogHandler.observeActivity(this)
    }

    @Composable
    private fun UserTabScreenContent(
        viewModel: UserTabViewModel
    ) {
        AppTheme {
            // Runs each time AppTheme's content recomposes, not once per activity start.
            trackingHelper.notifyAgreedTerms()

            // While addedUserTab is null, title and detail both fall back to empty text.
            val addedUserTab = viewModel.addedUserTab.collectAsState().value

            // Both callbacks close this screen, but only onClick also opens the user tab.
            AddedUserTabScreen(
                title = addedUserTab?.title.orEmpty(),
                detail = addedUserTab?.message.orEmpty(),
                onClick = {
                    finish()
                    // ユーザータブ画面へ遷移
                    navigator.navigateToUserTab()
                },
                onDismissRequest = { finish() }
            )
        }
    }

    companion object
}
