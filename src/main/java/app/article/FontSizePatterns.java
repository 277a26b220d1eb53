/*
 * Immutable value holding twelve integer sizes: six text roles (h2, h3, base, title, subtitle,
 * caption) and a tablet value for each role. Instances are compared, hashed and printed field by
 * field. Two patterns built from the same twelve arguments are therefore equal, share a hash and
 * print the same text.
 */
package app.article;

public final class FontSizePatterns {
    public final int h2;

    public final int h3;

    public final int base;

    public final int title;

    public final int subtitle;

    public final int caption;

    /**
     * Tablet counterparts of the six fields above, in the same role order; nothing here checks
     * them against the default values.
     */
    public final int h2Tablet;
    public final int h3Tablet;
    public final int baseTablet;
    public final int titleTablet;
    public final int subtitleTablet;
    public final int captionTablet;

    /**
     * Arguments are positional: the six default sizes come first, then the six tablet sizes in the
     * same role order, so swapping two ints of the same type still compiles.
     */
    public FontSizePatterns(int h2, int h3, int base, int title, int subtitle, int caption, int h2Tablet, int h3Tablet, int baseTablet, int titleTablet, int subtitleTablet, int captionTablet) {
        this.h2 = h2;
        this.h3 = h3;
        this.base = base;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.h2Tablet = h2Tablet;
        this.h3Tablet = h3Tablet;
        this.baseTablet = baseTablet;
        this.titleTablet = titleTablet;
        this.subtitleTablet = subtitleTablet;
        this.captionTablet = captionTablet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // instanceof is false for null, so equals(null) returns false before any cast.
        if (!(o instanceof FontSizePatterns)) return false;

        FontSizePatterns other = (FontSizePatterns) o;

        return h2 == other.h2 &&
                h3 == other.h3 &&
                base == other.base &&
                title == other.title &&
                subtitle == other.subtitle &&
                caption == other.caption &&
                h2Tablet == other.h2Tablet &&
                h3Tablet == other.h3Tablet &&
                baseTablet == other.baseTablet &&
                titleTablet == other.titleTablet &&
                subtitleTablet == other.subtitleTablet &&
                captionTablet == other.captionTablet;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as ((h2*31 + h3)*31 + ...)*31 + captionTablet,
        // wrapping on int overflow. For example, all fields zero except captionTablet = 7 gives 7,
        // and h2 = 1 alone gives 31 to the eleventh power truncated to int.
        int result = Integer.hashCode(h2) * 31;
        result = (result + Integer.hashCode(h3)) * 31;
        result = (result + Integer.hashCode(base)) * 31;
        result = (result + Integer.hashCode(title)) * 31;
        result = (result + Integer.hashCode(subtitle)) * 31;
        result = (result + Integer.hashCode(caption)) * 31;
        result = (result + Integer.hashCode(h2Tablet)) * 31;
        result = (result + Integer.hashCode(h3Tablet)) * 31;
        result = (result + Integer.hashCode(baseTablet)) * 31;
        result = (result + Integer.hashCode(titleTablet)) * 31;
        result = (result + Integer.hashCode(subtitleTablet)) * 31;
        return Integer.hashCode(captionTablet) + result;
    }

    @Override
    public String toString() {
        // Emits every field as name=value in declaration order, e.g. FontSizePatterns(h2=20,
        // h3=18, ..., captionTablet=12).
        StringBuilder builder = new StringBuilder("FontSizePatterns(h2=").append(h2).append(", h3=").append(h3).append(", base=");
        builder.append(base).append(", title=").append(title).append(", subtitle=");
        builder.append(subtitle).append(", caption=").append(caption).append(", h2Tablet=");
        builder.append(h2Tablet).append(", h3Tablet=").append(h3Tablet).append(", baseTablet=");
        builder.append(baseTablet).append(", titleTablet=").append(titleTablet).append(", subtitleTablet=");
        return builder.append(subtitleTablet).append(", captionTablet=").append(captionTablet).append(")").toString();
    }
}
