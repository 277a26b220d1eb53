package ads.source.types;


/**
 * Base of the items of a timeline row (article, advertisement, bar, banner...). Subclasses supply a
 * format, a name and a subtitle, which may be null.
 */
public abstract class TimelineItem {
    public abstract Action getFormat();

    public abstract String getName();

    public abstract String getSubtitle();

    public TimelineItem() {
    }
}
