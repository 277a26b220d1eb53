package ads.source.types;

import app.support.AppUtils;

/**
 * Base for ad sources. Subclasses supply a format, a name and a subtitle, which may be null.
 */
public abstract class AdsInfo2 {
    public abstract AppUtils getFormat();

    public abstract String getName();

    public abstract String getSubtitle();

    public AdsInfo2() {
    }
}
