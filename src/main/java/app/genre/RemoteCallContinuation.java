/*
 * Holds state for ComponentHolder.resolveDeepLink, saving two strings, a flag and a PushType. Its
 * counter field is named state. q stores result, sets the top bit of state, and calls
 * resolveDeepLink with null and itself.
 */
package app.genre;

import app.core3.ComponentHolder;

import app.screen.PushType;

public final class RemoteCallContinuation extends o30.c_2 {
    public String L$0;
    public String L$1;
    public boolean Z$0;
    public PushType L$2;
    public Object result;
    public int state;
    public final ComponentHolder this$0;

    public RemoteCallContinuation(ComponentHolder componentHolder, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = componentHolder;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.resolveDeepLink(null, this);
    }
}
