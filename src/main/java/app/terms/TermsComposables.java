/*
 * Holds one static r1.c_2 built around TermsScreenContent.INSTANCE.
 */
package app.terms;

public abstract class TermsComposables {
    public static final r1.c_2 contentLambda = new r1.c_2(2061257437, TermsScreenContent.INSTANCE, false);
}
