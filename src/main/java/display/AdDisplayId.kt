package display

/**
 * The screen an ad is shown on. Its id is part of the ad cache key.
 */
abstract class AdDisplayId {
    abstract val id: String
}
