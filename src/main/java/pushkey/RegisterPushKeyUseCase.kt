package pushkey

/** The push key registration use case under the name the settings screens import. */
typealias RegisterPushKeyUseCase = app.push.PushSettingsCollector
