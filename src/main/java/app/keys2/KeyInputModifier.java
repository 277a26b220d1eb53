/*
 * Routes key events to two optional handlers, one for preview and one for regular events. Each
 * event is wrapped in a KeyEventWrapper before its handler runs. When no handler is set, the event
 * is reported as not consumed.
 */
package app.keys2;

import android.view.KeyEvent;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

import modifier.ModifierNodeBase;

public final class KeyInputModifier
        extends ModifierNodeBase
        implements KeyInputHandler {

    @Nullable
    public Function1<KeyEventWrapper, Boolean> keyEventHandler;

    @Nullable
    public Function1<KeyEventWrapper, Boolean> previewKeyEventHandler;

    @Override
    public final boolean onPreviewKeyEvent(KeyEvent wrapper) {
        // The field is read once into a local so the null check and the call use the same handler,
        // even if the field is replaced in between.
        Function1<KeyEventWrapper, Boolean> handler = this.previewKeyEventHandler;
        if (handler != null) {
            // The handler's Boolean is unboxed on return, so a handler that returns null would
            // raise a NullPointerException here.
            return handler.invoke(
                    new KeyEventWrapper(wrapper)
            );
        }
        return false;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent wrapper) {
        Function1<KeyEventWrapper, Boolean> handler = this.keyEventHandler;
        if (handler != null) {
            return handler.invoke(
                    new KeyEventWrapper(wrapper)
            );
        }
        return false;
    }
}
