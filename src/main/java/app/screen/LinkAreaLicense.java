/*
 * Parameterless analytics event that names itself with one constant via getEventName, with
 * INSTANCE holding the shared object.
 */
package app.screen;

public final class LinkAreaLicense extends AnalyticsEvent {
    public static final LinkAreaLicense INSTANCE = new LinkAreaLicense();

    @Override
    public String getEventName() {
        return "linkarea_license";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkAreaLicense)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash works because equals treats all instances of this class as one.
        return 1533739633;
    }

    @Override
    public String toString() {
        return "LinkAreaLicense";
    }
}
