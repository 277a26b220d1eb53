package app.dispatch3

import app.ranking.SyncUserTabResult

/**
 * State of the splash screen: at most one navigation flag is acted on (see SplashNavigationCoroutine
 * for the order); a Play-services status code other than 0 or an error shows an error instead.
 */
data class SplashUiState(
    @JvmField val isProgressOnly: Boolean = false,
    @JvmField val shouldNavigateToIntro: Boolean = false,
    @JvmField val shouldNavigateToMain: Boolean = false,
    @JvmField val shouldNavigateToApplicationStopped: Boolean = false,
    @JvmField val shouldNavigateToApplicationForceUpdate: Boolean = false,
    @JvmField val shouldNavigateToApplicationOptionUpdate: Boolean = false,
    @JvmField val shouldNavigateToTermsAcceptUpdate: Boolean = false,
    @JvmField val googlePlayServiceAvailableStatusCode: Int = 0,
    @JvmField val error: Throwable? = null,
    @JvmField val syncUserTabResult: SyncUserTabResult? = null,
)
