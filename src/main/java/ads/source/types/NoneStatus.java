/*
 * Stateless TimeStampDisplay singleton printed as None, a sibling of TimeStamp that never equals
 * one. Any NoneStatus equals INSTANCE and shares its fixed hash.
 */
package ads.source.types;

import textfield.TimeStampDisplay;

public final class NoneStatus extends TimeStampDisplay {
    public static final NoneStatus INSTANCE = new NoneStatus();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneStatus) && ((NoneStatus) obj).getClass() == NoneStatus.class;
    }

    @Override
    public final int hashCode() {
        return 2008725371;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
