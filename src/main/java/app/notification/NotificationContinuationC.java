/*
 * Resumption frame for NotificationImageLoader.loadImage: invokeSuspend records the delivered
 * value in result, marks label and calls loadImage again with a null argument and this frame.
 */
package app.notification;

public final class NotificationContinuationC extends o30.ContinuationImpl {

    public int label;

    public final NotificationImageLoader imageLoader;

    public Object result;

    public NotificationContinuationC(NotificationImageLoader imageLoader, o30.ContinuationImpl continuation) {
        super(continuation);
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.imageLoader.loadImage(null, this);
    }
}
