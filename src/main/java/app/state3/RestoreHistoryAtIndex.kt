/*
 * Carries a browsing history and an index as a StateAction.
 */
package app.state3

import app.article.storage.BrowsingHistory

data class RestoreHistoryAtIndex(
  val history: BrowsingHistory,
  val index: Int
) : StateAction
