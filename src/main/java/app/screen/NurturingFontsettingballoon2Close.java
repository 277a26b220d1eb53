/*
 * Stateless analytics event that always reports nurturing_fontsettingballoon2_close; it has no
 * fields, so every copy equals the shared static instance.
 */
package app.screen;

public final class NurturingFontsettingballoon2Close extends AnalyticsEvent {
    public static final NurturingFontsettingballoon2Close instance = new NurturingFontsettingballoon2Close();

    @Override
    public final String getEventName() {
        return "nurturing_fontsettingballoon2_close";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NurturingFontsettingballoon2Close;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals, which compares the type only.
        return -887313401;
    }

    @Override
    public final String toString() {
        return "NurturingFontsettingballoon2Close";
    }
}
