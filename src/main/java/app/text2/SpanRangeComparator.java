/*
 * Orders AnnotatedRange objects by ascending start offset through Comparisons.compareInts. Both
 * branches of the switch compare the same way, so kind does not change the result. Arguments that
 * are not AnnotatedRange throw ClassCastException.
 */
package app.text2;

import app.comparisons.Comparisons;

import java.util.Comparator;

public final class SpanRangeComparator implements Comparator {
    public final int kind;

    public SpanRangeComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Comparisons.compareInts(((AnnotatedRange) obj).start, ((AnnotatedRange) obj2).start);
            default:
                return Comparisons.compareInts(((AnnotatedRange) obj).start, ((AnnotatedRange) obj2).start);
        }
    }
}
