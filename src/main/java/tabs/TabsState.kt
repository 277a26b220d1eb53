package tabs

/**
 * State of the tab settings list.
 */
sealed class TabsState
