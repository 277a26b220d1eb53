package app.nativead

/**
 * One asset of a native ad (title, image, data, link or video); [NativeAd.assets] holds them.
 */
abstract class Asset
