package app.ui.util

/** The type of MainActivity's injected dispatchDelegate (the Allox SDK entry), as ActivityMemberInjector names it. */
typealias ClassificationDefaults = ad.AlloxSdk
