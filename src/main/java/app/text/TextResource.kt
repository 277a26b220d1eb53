package app.text

import text.IdTextResource

/**
 * A text shown to the user: either a string resource id or a plain text. Resolved where it is drawn.
 */
interface TextResource {

    companion object {
        fun fromRes(id: Int): TextResource = IdTextResource(id)

        fun fromResId(id: Int): TextResource = IdTextResource(id)

        fun rememberText(id: Int): TextResource = IdTextResource(id)
    }
}
