/*
 * Two static r1.c_2 constants, each built around the MOVE_TO_ADDED or CLOSE case of
 * DialogTextContent.
 */
package app.home;

public abstract class DialogLambdas {
    public static final r1.c_2 moveToAddedLambda =
            new r1.c_2(-1216749504, DialogTextContent.MOVE_TO_ADDED, false);
    public static final r1.c_2 closeLambda =
            new r1.c_2(1730341069, DialogTextContent.CLOSE, false);
}
