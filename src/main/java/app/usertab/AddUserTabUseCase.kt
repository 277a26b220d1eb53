package app.usertab

/** The graph's AddUserTabUseCase is the tree's AdCardLoader (SwitchingProvider and the view models name it so). */
typealias AddUserTabUseCase = AdCardLoader
