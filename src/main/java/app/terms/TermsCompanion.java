/*
 * An empty class; TermsConstants exposes one shared instance of it.
 */
package app.terms;

public final class TermsCompanion {
}
