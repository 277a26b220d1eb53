/*
 * Immutable snapshot of a session record keyed by two strings, with timing values, a count and
 * optional ids and flag; the with methods return modified copies through the constructor, so its
 * argument checks run again for every copy.
 */
package app.measurement.internal;

public final class SessionState {
    public final Boolean enabled;
    public final Long flags;
    public final long firstSeen;
    public final long lastAccess;
    public final long lastSeen;
    public final String origin;
    public final String packageName;
    public final Long parentId;
    public final long previousSeen;
    public final Long sessionId;
    public final long totalCount;

    public SessionState(String str, String str2, long j, long j2, long j3, long j4, long j5, Long l, Long l2, Long l3, Boolean bool) {
        com.google.android.gms.common.internal.j0_2.e(str);
        com.google.android.gms.common.internal.j0_2.e(str2);
        // The conditions on j, j2, j3 and j5 go to j0_2.b; lastAccess (j4) gets no such condition.
        com.google.android.gms.common.internal.j0_2.b(j >= 0);
        com.google.android.gms.common.internal.j0_2.b(j2 >= 0);
        com.google.android.gms.common.internal.j0_2.b(j3 >= 0);
        com.google.android.gms.common.internal.j0_2.b(j5 >= 0);
        this.packageName = str;
        this.origin = str2;
        this.firstSeen = j;
        this.previousSeen = j2;
        this.lastSeen = j3;
        this.lastAccess = j4;
        this.totalCount = j5;
        this.sessionId = l;
        this.parentId = l2;
        this.flags = l3;
        this.enabled = bool;
    }

    /**
     * Only lastAccess changes; every other value is carried over.
     */
    public final SessionState withLastAccess(long j) {
        return new SessionState(this.packageName, this.origin, this.firstSeen, this.previousSeen, this.lastSeen, j, this.totalCount, this.sessionId, this.parentId, this.flags, this.enabled);
    }

    /**
     * Replaces parentId with l, flags with l2 and enabled with bool; sessionId and all long values
     * are kept.
     */
    public final SessionState withFlags(Long l, Long l2, Boolean bool) {
        return new SessionState(this.packageName, this.origin, this.firstSeen, this.previousSeen, this.lastSeen, this.lastAccess, this.totalCount, this.sessionId, l, l2, bool);
    }
}
