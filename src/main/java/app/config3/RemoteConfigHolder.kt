/*
 * Wraps a single RemoteConfigRepository so it can be passed around as one public property.
 */
package app.config3

import config.RemoteConfigRepository

class RemoteConfigHolder(
    val remoteConfigRepository: RemoteConfigRepository,
)
