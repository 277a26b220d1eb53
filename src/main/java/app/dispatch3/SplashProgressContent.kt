package app.dispatch3

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.gms.common.GoogleApiAvailability
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The splash screen: a progress indicator while start-up runs, the error with a retry button when
 * it failed. Each new state runs SplashNavigationCoroutine, which fires the first navigation (or
 * error) callback the state asks for.
 */
@Composable
fun SplashProgressContent(fragment: SplashFragment, view: View) {
    val uiState by fragment.splashViewModel.uiStateLiveData.collectAsState()
    val toMain = remember(fragment, view) { SplashNavigation(fragment, view, 0) }
    val toIntro = remember(fragment, view) { SplashNavigation(fragment, view, 1) }
    val toApplicationStopped = remember(fragment, view) { SplashNavigation(fragment, view, 2) }
    val toApplicationForceUpdate = remember(fragment, view) { SplashNavigation(fragment, view, 3) }
    val toApplicationOptionUpdate = remember(fragment, view) { SplashNavigation(fragment, view, 4) }
    val toTermsAcceptUpdate = remember(fragment, view) { SplashNavigation(fragment, view, 5) }
    val showGooglePlayServiceError = remember(fragment) {
        {
            // The status code is cleared either way, so the same state does not raise the dialog again.
            val statusCode = fragment.splashViewModel.uiStateFlow.value.googlePlayServiceAvailableStatusCode
            GoogleApiAvailability.getInstance().getErrorDialog(fragment, statusCode, 0)?.show()
            fragment.splashViewModel.uiStateFlow.update { it.copy(googlePlayServiceAvailableStatusCode = 0) }
        }
    }
    val showError = remember(fragment) { SplashLifecycleAction(fragment, 0) }
    val onRefresh = remember(fragment) { SplashLifecycleAction(fragment, 1) }

    Surface(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An error takes precedence over the progress-only flag; otherwise the splash shows
            // only its window background.
            if (uiState.error != null) {
                Text(stringResource(R.string.splash_error_message))
                Button(onClick = onRefresh) { Text(stringResource(R.string.splash_retry)) }
            } else if (uiState.isProgressOnly) {
                CircularProgressIndicator()
            }
        }
    }
    LaunchedEffect(uiState) {
        @Suppress("UNCHECKED_CAST")
        val navigation = SplashNavigationCoroutine(
            uiState, toIntro, toMain, toApplicationStopped, toApplicationForceUpdate,
            toApplicationOptionUpdate, toTermsAcceptUpdate, showGooglePlayServiceError, showError, null,
        ) as suspend CoroutineScope.() -> Unit
        navigation()
    }
}
