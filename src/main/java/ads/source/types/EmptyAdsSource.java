package ads.source.types;


/**
 * Stateless singleton that mirrors BraviToSource's format, name and subtitle and differs only by
 * class and toString.
 */
public final class EmptyAdsSource extends TimelineItem {
    public static final EmptyAdsSource INSTANCE = new EmptyAdsSource();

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

    /**
     * Only the class is compared, so any instance equals INSTANCE. The hash stays constant to
     * match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EmptyAdsSource) && ((EmptyAdsSource) obj).getClass() == EmptyAdsSource.class;
    }

    @Override
    public final int hashCode() {
        return -2141023650;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
