package app.push2;

/**
 * A change of one push toggle on the push settings screen.
 */
public interface PushCheckChange {
}
