package app.advert

import ru.RemoteConfigRepository

/**
 * Holds the repository the overlay ad's refresh interval (seconds) is read from; its holder reads
 * nothing through it yet.
 */
class GetOverlayAdRefreshSecUseCase(
    val remoteConfigRepository: RemoteConfigRepository,
)
