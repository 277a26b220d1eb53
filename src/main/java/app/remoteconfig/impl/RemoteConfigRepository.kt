package app.remoteconfig.impl

/** The remote config implementation under the name its callers here import. */
typealias RemoteConfigRepository = rr.RemoteConfigRepository
