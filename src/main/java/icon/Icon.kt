package icon

import resource.StaticResourceData

/**
 * The Icons element of a VAST ad. size holds the width and height attributes.
 */
class Icon {
    var required = false
    var size: Pair<String, String>? = null
    var staticResource: StaticResourceData? = null
    var viewTrackings: List<String> = ArrayList()
    var clickTrackings: List<String> = ArrayList()
    var clickThrough: String? = null
}
