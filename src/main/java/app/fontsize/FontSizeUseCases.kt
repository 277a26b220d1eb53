package app.fontsize

// The article font-size use cases under the names the injectors give them.
typealias GetFontSizeUseCase = app.settings4.SettingsObserver
typealias SetFontSizeUseCase = app.settings4.SettingsSaver
