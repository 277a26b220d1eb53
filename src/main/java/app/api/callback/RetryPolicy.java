/*
 * Passes its three arguments unchanged to BackoffRetryPolicy and adds no behaviour.
 */
package app.api.callback;

import app.store2.BackoffRetryPolicy;

public final class RetryPolicy extends BackoffRetryPolicy {

    public RetryPolicy(float backoffMultiplier, int maxRetries, int maxCount) {
        super(backoffMultiplier, maxRetries, maxCount);
    }
}
