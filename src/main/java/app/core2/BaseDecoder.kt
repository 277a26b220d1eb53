package app.core2

/**
 * The video of a timeline row: one with its id, duration and photo
 * ([ads.source.types.VideoShow]), or none ([ads.source.types.NoneSizeMarker]).
 */
abstract class BaseDecoder
