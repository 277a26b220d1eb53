package app.adconfig

/**
 * The article ad variants of the remote-config A/B test: [id] is the value the config gives and
 * [adId] the label analytics reports. BASE is the variant used when the config names no known one.
 */
enum class AdConfig(@JvmField val id: String, @JvmField val adId: String) {
    BASE("base", "base"),
}
