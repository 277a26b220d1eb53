/*
 * Exposes a static, non-null TermsCompanion instance created when the class loads.
 */
package app.terms;

import org.jetbrains.annotations.NotNull;

public abstract class TermsConstants {
    @NotNull
    public final static TermsCompanion Companion = new TermsCompanion();
}
