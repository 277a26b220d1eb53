/*
 * Process-wide atomic counter starting at 1, shared through COUNTER.
 */
package app.download;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdCounter {
    public static final AtomicLong COUNTER = new AtomicLong(1L);
}
