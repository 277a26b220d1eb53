package companionad

import resource.StaticResourceData

/**
 * The companion banner of a VAST ad.
 */
class VastCompanion {
    var companionClickTrackings: MutableList<String> = ArrayList()
    var staticResource: StaticResourceData? = null
    var clickThrough: String? = null
}
