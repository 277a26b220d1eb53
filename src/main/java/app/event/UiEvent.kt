package app.event

/**
 * A one-shot event a view model sends to its screen (navigation, dialogs, marketing events).
 */
interface UiEvent
