package app.timeline4

/**
 * Holds the editions status repository as its only dependency and adds no behavior.
 */
class EditionsStatusHolder(
    val editionsStatusRepository: app.content.EditionsStatusRepository,
)
