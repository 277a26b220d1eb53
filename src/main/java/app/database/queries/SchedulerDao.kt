/*
 * Wraps a SupportDatabase with a StatementCache and declares no query methods.
 */
package app.database.queries

import app.ui3.SupportDatabase

class SchedulerDao(val db: SupportDatabase) {
    val cache: StatementCache = StatementCache(3)
}
