package app.nativead

/**
 * The display part of an Allox-served ad: a banner ([BannerDisplay]) or a native one
 * ([NativeDisplay]).
 */
abstract class AdDisplay
