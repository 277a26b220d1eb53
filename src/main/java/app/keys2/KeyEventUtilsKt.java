/*
 * Converts Android KeyEvents into the packed long keys used by KeyCodes, and maps event actions to
 * small integers. onKeyDown and onKeyUp attach a KeyEventHandlerNode to a Modifier3 chain, filling
 * one handler slot and leaving the other null.
 */
package app.keys2;

import android.view.KeyEvent;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import modifier.Modifier3;

public abstract class KeyEventUtilsKt {
    /**
     * Creates a key from an Android key code.
     */
    public static final long toKey(int nativeKeyCode) {
        int stable = KeyCodes.keyUnknown;
        // & binds tighter than |, so the right side is 0 and the result is the code in the high 32
        // bits; toKey(61) gives 61 × 4294967296 = 261993005056.
        return (long) nativeKeyCode << 32 | 0 & 0xFFFFFFFFL;
    }

    public static final long keyOf(KeyEvent k) {
        return toKey(
                k.getKeyCode()
        );
    }

    /**
     * Down maps to 2, up to 1, and any other action, such as ACTION_MULTIPLE, to 0.
     */
    public static final int actionType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN: {
                return 2;
            }
            case KeyEvent.ACTION_UP: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    @NonNull
    public static final Modifier3 onKeyDown(Modifier3 modifier, Function1 onEvent) {
        // The handler goes in the first constructor slot and null in the second; onKeyUp uses the
        // reverse order.
        return modifier.then(
                new KeyEventHandlerNode(
                        onEvent,
                        null
                )
        );
    }

    public static final Modifier3 onKeyUp(Modifier3 modifier, Function1 onEvent) {
        return modifier.then(
                new KeyEventHandlerNode(
                        null,
                        onEvent
                )
        );
    }
}
