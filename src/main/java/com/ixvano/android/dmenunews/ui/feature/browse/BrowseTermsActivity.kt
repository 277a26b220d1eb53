/*
 * Shows the app's terms of use in a Compose screen. After installing the crash handler, onCreate
 * sets a full-size surface whose Scaffold holds a centered top bar and a web view container. The
 * container loads the terms URL from string resources. The back icon finishes the activity, and
 * the browser icon's click handler is empty. The @Inject fields are filled by the
 * context-available listener registered in the initializer.
 */
package com.ixvano.android.dmenunews.ui.feature.browse

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.ixvano.android.dmenunews.R
import dagger.hilt.android.AndroidEntryPoint
import app.crash.installCrashHandler
import javax.inject.Inject
import app.settings4.SettingsObserver

/**
 * アプリ利用規約 実装Activity
 */
@AndroidEntryPoint
class BrowseTermsActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Starts false; nothing in this class changes it.
     */
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 15))
    }

    /**
     * Delegates to the lazily created componentManager.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Sends view model creation through Hilt's activity factory, which falls back to the default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    /**
     * Filled by the injection listener before onCreate's body runs.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var settingsObserver: SettingsObserver

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so it runs before any of the composable content is built.
        installCrashHandler()

        setContent {
            // A surface container using the 'background' color from the theme
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // Read inside the Surface content, so the resource is looked up again each time
                // this block recomposes.
                val url = getString(R.string.url_app_term)

                // innerPadding from the Scaffold is applied to the web view container, so its
                // content starts below the top bar.
                Scaffold(
                    topBar = {
                        CenterAlignedTopAppBar(
                            title = {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    // Both branches render the same heading; the SDK check does
                                    // not change what is shown. The heading() semantics lets
                                    // accessibility services treat the title as a heading.
                                    Text(
                                        stringResource(id = R.string.action_app_terms),
                                        modifier = Modifier.semantics { heading() })
                                } else {
                                    // Same text and semantics as the API 28+ branch.
                                    Text(
                                        stringResource(id = R.string.action_app_terms),
                                        modifier = Modifier.semantics { heading() })
                                }
                            },
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    // Tapping the back arrow calls finish() directly rather than
                                    // going through the back dispatcher.
                                    Icon(
                                        imageVector = Icons.Rounded.ArrowBack,
                                        contentDescription = stringResource(R.string.back)
                                    )
                                }
                            },
                            actions = {
                                IconButton(onClick = {}) {
                                    // The surrounding IconButton's onClick is empty, so tapping
                                    // this icon has no effect.
                                    Icon(
                                        imageVector = Icons.Outlined.OpenInBrowser,
                                        contentDescription = stringResource(R.string.description_browser_open)
                                    )
                                }
                            }
                        )
                    },
                ) { innerPadding ->
                    WebViewScreenContainer(
                        url = url,
                        modifier = Modifier
                            .applyCommonPadding(innerPadding),
                        contentDescription = stringResource(id = R.string.terms_of_use)
                    )
                }
            }
        }
    }

    companion object
}
