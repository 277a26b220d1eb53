/*
 * Stateless singleton TimelineItem whose format is DefaultAdsType.INSTANCE, whose name is empty
 * and whose subtitle is null.
 */
package ads.source.types;


public final class BraviToSource extends TimelineItem {
    public static final BraviToSource INSTANCE = new BraviToSource();

    @Override // ads.source.types.TimelineItem
    public final Action getFormat() {
        return DefaultAdsType.INSTANCE;
    }

    @Override // ads.source.types.TimelineItem
    public final String getName() {
        return "";
    }

    @Override // ads.source.types.TimelineItem
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the exact class, so every BraviToSource equals INSTANCE. The
        // class is final, so the getClass check never rejects an object that passed instanceof.
        return (obj instanceof BraviToSource) && ((BraviToSource) obj).getClass() == BraviToSource.class;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with the class-only equals, since all
        // instances hash alike.
        return -1453290344;
    }

    @Override
    public final String toString() {
        return "BraviTo";
    }
}
