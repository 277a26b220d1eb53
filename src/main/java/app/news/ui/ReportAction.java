/*
 * Reports a keyword's category and name through a two-argument callback: invoke wraps
 * keyword.getCategory().getId() in a CategoryId, passes it with keyword.getName(), then returns
 * Unit. Both switch arms run this same call.
 */
package app.news.ui;

import app.tabs2.CategoryId;

import content.model.Keyword2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportAction implements Function0 {
    public final int branch;
    public final Function2 callback;
    public final Keyword2 keyword;

    public ReportAction(Function2 callback, Keyword2 keyword, int branch) {
        this.branch = branch;
        this.callback = callback;
        this.keyword = keyword;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                {
                    Function2 callback = this.callback;
                    Keyword2 item = this.keyword;
                    // The keyword is read at call time, so getCategory() must not return null here
                    // or the call throws NullPointerException before the callback runs.
                    callback.invoke(new CategoryId(item.getCategory().getId()), item.getName());
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function2 callback = this.callback;
                    Keyword2 item = this.keyword;
                    callback.invoke(new CategoryId(item.getCategory().getId()), item.getName());
                    return Unit.INSTANCE;
                }
        }
    }
}
