package vastmodel

/**
 * One Error element of a VAST document; message holds its URL.
 */
class VastError {
    var message: String? = null
}
