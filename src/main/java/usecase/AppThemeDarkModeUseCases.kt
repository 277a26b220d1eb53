package usecase

/** Dark mode use cases under the names the dark mode screen imports: the settings4 holder and saver. */
typealias GetAppThemeDarkModeUseCase = app.settings4.RepositoryHolder
typealias SetAppThemeDarkModeUseCase = app.settings4.ThemeIdSaver
