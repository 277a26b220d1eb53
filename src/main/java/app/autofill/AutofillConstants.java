/*
 * Two shared AutofillKey constants, created with the values 1 and 2.
 */
package app.autofill;

public final class AutofillConstants {
    public static final AutofillKey first = new AutofillKey(1);
    public static final AutofillKey second = new AutofillKey(2);
}
