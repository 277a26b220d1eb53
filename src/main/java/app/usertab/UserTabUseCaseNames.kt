package app.usertab

// The user-tab use cases under the names their injectors and view models give them.
// AddUserTabUseCase (AdCardLoader) joins these once its class compiles.
typealias StreamUserTabUseCase = UserTabHolder
typealias CheckAddedTabFlagUseCase = UserTabFetcher
typealias DeleteUserTabUseCase = TimelineSyncTask
