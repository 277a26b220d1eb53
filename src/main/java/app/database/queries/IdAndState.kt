/*
 * Pairs a work spec id with its WorkState, and both fields are mutable.
 */
package app.database.queries

import work.WorkState

data class IdAndState(
    var id: String,
    var state: WorkState
) {

}
