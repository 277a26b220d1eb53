package ads.source.types;


/**
 * Singleton format returned by both BraviToSource and EmptyAdsSource. It is equal by class only
 * and prints "None".
 */
public final class DefaultAdsType extends Action {
    public static final DefaultAdsType INSTANCE = new DefaultAdsType(24);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DefaultAdsType) && ((DefaultAdsType) obj).getClass() == DefaultAdsType.class;
    }

    @Override
    public final int hashCode() {
        return 1833687492;
    }

    @Override
    public final String toString() {
        return "None";
    }

    public DefaultAdsType(int i) {
        super();
    }
}
