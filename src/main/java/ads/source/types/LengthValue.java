/*
 * Fieldless TitleLimit that reports a length of 20. Any two instances are equal because only the
 * class is compared.
 */
package ads.source.types;

public final class LengthValue extends TitleLimit {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LengthValue)) {
            return false;
        }
        return ((LengthValue) obj).getClass() == LengthValue.class;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(20) is simply 20, so every instance hashes the same, as equals
        // requires.
        return Integer.hashCode(20);
    }

    @Override
    public final String toString() {
        return "Length(length=20)";
    }

    public LengthValue() {
    }
}
