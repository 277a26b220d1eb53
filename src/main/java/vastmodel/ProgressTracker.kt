package vastmodel

/**
 * One Tracking element: the event name, its URL and the optional offset attribute.
 */
class ProgressTracker(val event: String, val url: String?, val offset: String?)
