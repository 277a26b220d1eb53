/*
 * Stateless TitleLimit singleton printed as None. It equals any NoneSentinel by class but never a
 * LengthValue or LineValue, because equality checks the exact class.
 */
package ads.source.types;

public final class NoneSentinel extends TitleLimit {
    public static final NoneSentinel INSTANCE = new NoneSentinel();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneSentinel) && ((NoneSentinel) obj).getClass() == NoneSentinel.class;
    }

    @Override
    public final int hashCode() {
        return -796072733;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
