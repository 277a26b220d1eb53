/*
 * Keeps the saved locals of a suspended classifyWithCache call on a SuggestionTextClassifier. When
 * resumed, it stores the result, sets the top bit of label and calls classifyWithCache again with
 * itself. It passes null and zero for the other arguments, so the saved fields must supply their
 * values.
 */
package app.coroutine;

import continuation.ContinuationImpl;
import sync.Mutex;

public final class ContinuationWrapper extends ContinuationImpl {
    public Mutex mutex;
    public long savedTime;
    public Object result;
    public int label;
    public CharSequence text;
    public Object savedObject;
    public final SuggestionTextClassifier classifier;

    public ContinuationWrapper(SuggestionTextClassifier suggestionTextClassifier, ContinuationImpl continuation) {
        super(continuation);
        this.classifier = suggestionTextClassifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuggestionTextClassifier.classifyWithCache(this.classifier, null, 0L, null, this);
    }
}
