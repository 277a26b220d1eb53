package ads.source.types

/**
 * The image of a timeline row: one with its url and aspect ratio ([MediaAspect]), or none
 * ([app.timelinemodel.NoneAspect]).
 */
abstract class TimelineImage
