/*
 * TitleLimit carrying a line count, compared, hashed and printed by that int alone.
 */
package ads.source.types;

public final class LineValue extends TitleLimit {
    public final int line;

    public LineValue(int line) {
        this.line = line;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineValue)) {
            return false;
        }
        // Equal whenever the line values match. For example, two new LineValue(3) objects are
        // equal, both hash to 3, and each prints Line(line=3).
        return this.line == ((LineValue) obj).line;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.line);
    }

    @Override
    public final String toString() {
        return "Line(line=" + this.line + ")";
    }
}
