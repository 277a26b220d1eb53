package app.timelinemodel

import ads.source.types.TimelineImage

/**
 * A timeline row without image.
 */
object NoneAspect : TimelineImage() {
    override fun toString(): String = "None"
}
