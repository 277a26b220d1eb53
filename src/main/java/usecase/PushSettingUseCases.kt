package usecase

/** Push setting use cases under the names the settings screens import: the settings4 setters and flow provider. */
typealias SetPushUrgentEnabledUseCase = app.settings4.LocationToggleSetter
typealias SetPushRegularMorningEnabledUseCase = app.settings4.FeatureToggleSetter
typealias SetPushRegularNoonEnabledUseCase = app.settings4.NotificationToggleSetter
typealias SetPushRegularEveningEnabledUseCase = app.settings4.AdToggleSetter
typealias SetPushRegularNightEnabledUseCase = app.settings4.TrackingToggleSetter
typealias SetPushFromDmenuNewsEnabledUseCase = app.settings4.PersonalizedAdsToggleSetter
typealias StreamPushSettingUseCase = app.settings4.SettingsFlowProvider
