/*
 * Saved frame for FlowLambda.invoke2 that holds many values across a suspension. resume keeps the
 * incoming value in token, sets the sign bit of session and calls invoke2 on outer again with null
 * and this frame.
 */
package app.article;

import ads.source.types.ArticleDetail;
import app.account.ArticleFontSize;
import app.badge.flow.Collector;
import app.coroutine.FlowLambda;
import app.ranking.UserTab;
import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class SettingsSyncMachine extends ContinuationImpl {
    public ArticleDetail settings;
    public Collector flow;
    public boolean text;
    public final FlowLambda outer;
    public boolean time;
    public boolean param;
    public UserTab tab;
    public int id;
    /**
     * session carries the sign-bit flag and token holds the resumed value; result is a separate
     * boolean.
     */
    public boolean result;
    public int session;
    public FlowLambda state;
    public Object token;
    public ArticleFontSize info;

    public SettingsSyncMachine(FlowLambda flowLambda, Continuation continuation) {
        super(continuation);
        this.outer = flowLambda;
    }

    @Override
    public final Object resume(Object obj) {
        this.token = obj;
        this.session |= Integer.MIN_VALUE;
        return this.outer.invoke2(null, this);
    }
}
