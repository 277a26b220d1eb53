package ads.source.types;


/**
 * Base for ad sources. Subclasses supply a format, a name and a subtitle, which may be null.
 */
public abstract class AdsInfo2 {
    public abstract Action getFormat();

    public abstract String getName();

    public abstract String getSubtitle();

    public AdsInfo2() {
    }
}
