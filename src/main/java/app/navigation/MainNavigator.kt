package app.navigation

// The main screen's pending deep-link flow (DeepLinkHandler's deepLinkMainPendingFlow) under the name SwitchingProvider
// branch 36 gives MainViewModel's fourth argument.
typealias MainNavigator = app.dispatch7.ViewStateHolder
