package app.usertab

// The user-tab use cases under the names their injectors and view models give them.
// AddUserTabUseCase (AdCardLoader) and DeleteUserTabUseCase (TimelineSyncTask) join these once
// their classes compile.
typealias StreamUserTabUseCase = UserTabHolder
typealias CheckAddedTabFlagUseCase = UserTabFetcher
