package app.mylist

// The my-list initial-tab check (favourites present -> FAVORITE, else BROWSING_HISTORY) under the injector's name.
typealias CheckMyListItemUseCase = app.sync2.GetInitialTabUseCase
