package resource

/**
 * A StaticResource element: the image URL.
 */
class StaticResourceData {
    var url: String? = null
}
