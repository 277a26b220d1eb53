/*
 * Exposes the AutofillHints singleton as the constant hints to every implementing type.
 */
package app.autofill;

public interface AutofillHintsHolder {
    public static final AutofillHints hints = AutofillHints.INSTANCE;
}
