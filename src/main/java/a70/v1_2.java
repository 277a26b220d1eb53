/*
 * Holds a non-negative stop timeout and, for a scope, builds a flow from m1_2.y and t1_2, filtered
 * through r_2 with the index-0 u1_2 template, which yields true for any o1_2 except START.
 * Equality, hashing and text form depend only on the timeout.
 */
package a70;

import kotlin.collections.CollectionsKt;

public final class v1_2 implements q1_2 {
    public final long a;

    public v1_2(long stopTimeoutMillis) {
        this.a = stopTimeoutMillis;
        // Zero is accepted; -1 throws with the message "stopTimeout(-1 ms) cannot be negative".
        if (stopTimeoutMillis < 0) {
            throw new IllegalArgumentException(("stopTimeout(" + stopTimeoutMillis + " ms) cannot be negative").toString());
        }
    }

    @Override
    public final i_2 a(b70.w_2 scope) {
        var stateFlow = m1_2.y(scope, new t1_2(this, null));
        return m1_2.m(new r_2(stateFlow, new u1_2(2, 0, null), 2));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof v1_2 whileSubscribed) {
            return (this.a == whileSubscribed.a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a = 0 gives 0 * 31 plus Long.hashCode(Long.MAX_VALUE), which is
        // Integer.MIN_VALUE.
        return (Long.hashCode(this.a) * 31 + Long.hashCode(Long.MAX_VALUE));
    }

    @Override
    public final String toString() {
        var sb = new j30.e_2(2);
        // With a = 0 nothing is added, so the list stays empty.
        if (this.a > 0) {
            sb.add("stopTimeout=" + this.a + "ms");
        }
        return g40.v_2.n(
                new StringBuilder("SharingStarted.WhileSubscribed("),
                CollectionsKt.P(kotlin.collections.a0_2.a(sb), null, null, null, null, 63), ')');
    }
}
