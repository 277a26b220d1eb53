/*
 * Wraps one StyledTextParams reference so it can be passed around as a single object.
 */
package animation.sheet;

public final class StyleHolder {
    public final StyledTextParams style;

    public StyleHolder(StyledTextParams style) {
        this.style = style;
    }
}
