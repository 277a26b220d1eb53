/*
 * Holds the parsed ad's media files, errors, impression and tracking URL lists, companion, icon
 * and click targets; every list starts empty and is filled by the parser.
 */
package vastmodel

import companionad.VastCompanion
import icon.Icon

/**
 * What VastXmlParser collects from a VAST document and the wrappers it follows.
 */
class AdContent {
    /** The VASTAdTagURI of a wrapper still to fetch. */
    var adTagUri: String? = null
    /**
     * Both media lists are var, so they can be replaced as well as filled.
     */
    var mediaFiles: MutableList<AdSource> = ArrayList()
    var supportedMediaFiles: MutableList<AdSource> = ArrayList()
    /** An Error directly under VAST. */
    var error: VastError? = null
    val errors = ArrayList<VastError>()
    val impressions = ArrayList<String>()
    var impressionSent = false
    val viewables = ArrayList<String>()
    /**
     * There is one list per tracking event, and each holds ProgressTracker entries, unlike
     * impressions and viewables, which are plain URL strings.
     */
    val startTrackings = ArrayList<ProgressTracker>()
    val firstQuartiles = ArrayList<ProgressTracker>()
    val midpoints = ArrayList<ProgressTracker>()
    val thirdQuartiles = ArrayList<ProgressTracker>()
    val completes = ArrayList<ProgressTracker>()
    val progresses = ArrayList<ProgressTracker>()
    val mutes = ArrayList<ProgressTracker>()
    val unmutes = ArrayList<ProgressTracker>()
    val pauses = ArrayList<ProgressTracker>()
    val rewinds = ArrayList<ProgressTracker>()
    val resumes = ArrayList<ProgressTracker>()
    val fullscreens = ArrayList<ProgressTracker>()
    val exitFullscreens = ArrayList<ProgressTracker>()
    val expands = ArrayList<ProgressTracker>()
    val collapses = ArrayList<ProgressTracker>()
    val playerExpands = ArrayList<ProgressTracker>()
    val playerCollapses = ArrayList<ProgressTracker>()
    var companion: VastCompanion? = null
    var icons: Icon? = null
    /**
     * Click tracking URLs are plain strings, while clickThrough holds at most one target.
     */
    val clickTrackings = ArrayList<String>()
    var clickThrough: String? = null
}
