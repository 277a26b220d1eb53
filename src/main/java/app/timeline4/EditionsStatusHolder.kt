package app.timeline4

/**
 * Holds the editions status repository as its only dependency; streams whether an unread edition is waiting.
 */
class EditionsStatusHolder(
    val editionsStatusRepository: app.content.EditionsStatusRepository,
) {
    operator fun invoke() = editionsStatusRepository.streamHasUnreadEditions()
}
