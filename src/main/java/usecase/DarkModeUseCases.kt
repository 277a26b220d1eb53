package usecase

// The dark-mode use cases under the names the injectors give them.
typealias GetAppThemeDarkModeUseCase = app.settings4.GetAppThemeUseCase
typealias SetAppThemeDarkModeUseCase = app.settings4.ThemeIdSaver
