/*
 * Throws IllegalArgumentException unless a color code has seven characters and begins with '#'.
 */
package color

fun String.validateColorCode() {
    if (length != 7) {
        throw IllegalArgumentException("colorCode must be 7 characters")
    }
    // Characters after the '#' are not checked here.
    if (!startsWith("#")) {
        throw IllegalArgumentException("colorCode must start with #")
    }
}
