package vastmodel

/**
 * One MediaFile of a VAST document: its size attributes and the video URL.
 */
class AdSource(val width: String, val height: String, val url: String)
