/*
 * Wraps an optional action and post-processes its result by case index: two cases return true, one
 * checks a returned file's extension, one clamps a returned number to the range 0 to 1, and the
 * rest return Unit.
 */
package app.dispatch3

import java.io.File

class ActionWrapper(val caseIndex: Int, val action: (() -> Any?)?) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            13, 14 -> {
                action!!()
                true
            }
            19 -> {
                var file = action!!() as File
                val extension = file.name.substringAfterLast('.', "")
                val required = "preferences_pb"
                if (extension != required) {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: $required")
                }
                // Returns the absolute form of the file; a relative path is resolved against the
                // working directory.
                file.absoluteFile
            }
            15 -> {
                // For example, 1.7 becomes 1.0 and -0.2 becomes 0.0. A result that is not a Number
                // throws ClassCastException.
                var floatVal = (action!!() as Number).toFloat()
                if (floatVal < 0.0f) floatVal = 0.0f
                if (floatVal > 1.0f) floatVal = 1.0f
                floatVal
            }
            // The action is optional here
            25 -> {
                action?.invoke()
                Unit
            }
            else -> {
                action!!()
                Unit
            }
        }
    }
}
