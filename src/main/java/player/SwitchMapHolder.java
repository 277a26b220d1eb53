/*
 * Maps PlayerState ordinals 0, 1 and 2 to switch labels 1, 2 and 3, guarding each write against
 * NoSuchFieldError. Any later ordinals stay 0.
 */
package player;

import state.PlayerState;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$state$PlayerState = new int[PlayerState.values().length];

    static {
        try {
            $SwitchMap$state$PlayerState[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$PlayerState[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$PlayerState[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
