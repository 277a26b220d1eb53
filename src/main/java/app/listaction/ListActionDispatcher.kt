package app.listaction

// The my-page tab-switch stream under the name SwitchingProvider branch 36 gives MainViewModel's third argument.
typealias ListActionDispatcher = tabswitch.StreamTabSwitchEventUseCase
