package core

/**
 * What an ad delivery response is turned into before rendering: one subclass per platform and
 * format (app.ads.resource).
 */
abstract class AdResource
