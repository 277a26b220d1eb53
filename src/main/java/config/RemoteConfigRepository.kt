package config

/** The remote-config repository under the name these callers import. */
typealias RemoteConfigRepository = ru.RemoteConfigRepository
