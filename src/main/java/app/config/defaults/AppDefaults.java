/*
 * Holds a single mutable static LogLevel that starts at NONE.
 */
package app.config.defaults;

public abstract class AppDefaults {
    public static LogLevel defaultState = LogLevel.NONE;
}
