/*
 * Resumption frame for PushReceiveHandler.handlePushMessage: invokeSuspend records the delivered
 * value, marks label and re-enters it with a null argument, while message and handler are slots
 * kept on the frame between calls.
 */
package app.notification;

import pushmessage.PushMessageData;

public final class NotificationContinuationF extends o30.ContinuationImpl {
    public PushMessageData message;
    public PushReceiveHandler handler;
    public final PushReceiveHandler owner;
    public int label;
    public Object result;

    public NotificationContinuationF(PushReceiveHandler pushReceiveHandler, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = pushReceiveHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.handlePushMessage(null, this);
    }
}
