package app.remoteconfig

/** The remote config repository under the name its callers here import. */
typealias RemoteConfigRepository = ru.RemoteConfigRepository
