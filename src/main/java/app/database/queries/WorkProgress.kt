/*
 * Plain holder pairing a work spec id with its progress Data.
 */
package app.database.queries

import work.Data

class WorkProgress(val workSpecId: String, val progress: Data)
