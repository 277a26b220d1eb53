/*
 * Resumption frame for CheckedListener.createPendingIntent, which invokeSuspend re-enters with a
 * null argument and this frame. The pendingIntent, listener, message, requestCode, title and body
 * slots stay on the frame between the method's calls, apart from the final owner.
 */
package app.notification;

import android.app.PendingIntent;

import pushmessage.PushMessageData;

public final class PendingIntentContinuation extends o30.ContinuationImpl {

    public PendingIntent pendingIntent;

    public CheckedListener listener;

    public PushMessageData message;
    public final CheckedListener owner;

    public int label;

    public Object result;

    public int requestCode;

    public String title;

    public String body;

    public PendingIntentContinuation(CheckedListener checkedListener, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkedListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPendingIntent(null, this);
    }
}
