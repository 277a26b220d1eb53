package app.nativead

/**
 * The ad part of a delivery response; each subclass is one delivery shape. [ext] names the
 * platform that serves it, and is null for shapes that carry none.
 */
abstract class Ad {
    abstract val ext: AdExt?
}
