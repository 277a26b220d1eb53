package app.reducer

/**
 * The my-list screen's reducer as the graph hands it to the store (kind 0); ArticleStore.dispatch
 * applies the reduction itself.
 */
class MyListReducer(val kind: Int)
