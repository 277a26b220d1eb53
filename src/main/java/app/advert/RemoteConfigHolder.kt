/*
 * Only exposes a RemoteConfigRepository as a property and adds no behavior.
 */
package app.advert

import ru.RemoteConfigRepository

class RemoteConfigHolder(
    val remoteConfigRepository: RemoteConfigRepository,
)
