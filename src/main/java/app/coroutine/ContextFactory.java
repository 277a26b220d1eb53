/*
 * Adapts a four-argument callback into building an AuthStateStore, casting each untyped argument,
 * in order, to the type that constructor expects.
 */
package app.coroutine;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class ContextFactory implements app.callback.Callback4 {
    @Override
    public final Object apply(Object coroutineContext, Object context, Object params, Object locale) {
        return new AuthStateStore((CoroutineContext) coroutineContext, (Context) context, (AuthRequestParams) params, (app.locale.LocaleSettings) locale);
    }
}
