/*
 * Wraps a string unchanged in a new SimpleTextResource.
 */
package app.text

object TextResourceFactory {

    fun fromText(text: String): SimpleTextResource {
        return SimpleTextResource(text)
    }
}
