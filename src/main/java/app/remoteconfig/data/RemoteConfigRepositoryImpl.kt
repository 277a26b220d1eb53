package app.remoteconfig.data

/** The remote config implementation under the name its callers here import. */
typealias RemoteConfigRepositoryImpl = rr.RemoteConfigRepository
