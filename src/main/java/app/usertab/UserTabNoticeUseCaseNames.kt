package app.usertab

// The user-tab use cases under the names the injectors give them.
typealias MarkUserTabAsVisitedUseCase = GetUserTabUseCase
typealias UnMarkUserTabAddNoticeBannerUseCase = RemoveUserTabUseCase
typealias IsUserTabEnabledUseCase = UserTabFetcher
typealias GetMediaCategoryGroupsUseCase = MediaCategoryUseCase
