package app.config.defaults;

public abstract class AppDefaults {
    /**
     * Not final, so any code can reassign this shared default at runtime.
     */
    public static Logger2 defaultState = Logger2.NONE;
}
