/*
 * Requires subclasses to expose a nullable id and a non-null title.
 */
package app.region2

abstract class AbstractRegion(type: String, title: String) : BaseRegion(type, title) {

    abstract val regionId: String?
    abstract val title: String

}
