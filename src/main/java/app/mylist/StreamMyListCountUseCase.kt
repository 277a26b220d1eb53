package app.mylist

// The stream of the my-list (favourite) count under the name the injectors give it.
typealias StreamMyListCountUseCase = app.favorite.GetFavoriteArticleCountUseCase
