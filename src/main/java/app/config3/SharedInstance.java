package app.config3;

/**
 * Has no instance fields, so every user shares one stateless object.
 */
public final class SharedInstance{

    public static final SharedInstance INSTANCE = new SharedInstance();

}
