package display

/**
 * How an item shows its content provider's name: Display2 shows the text, None shows nothing.
 */
abstract class CpName {
    abstract fun getText(): String
}
