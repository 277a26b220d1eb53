/*
 * Four shared AdSignalHandler heuristics: LTR and RTL with no algorithm, and two first-strong ones
 * using FirstStrongAlgorithm.INSTANCE. The boolean is false for the LTR variants and true for the
 * RTL ones.
 */
package app.text3;

import app.signal.AdSignalHandler;

public abstract class TextDirectionHeuristics2 {

    public static final AdSignalHandler LTR = new AdSignalHandler((FirstStrongAlgorithm) null, false);

    public static final AdSignalHandler RTL = new AdSignalHandler((FirstStrongAlgorithm) null, true);

    public static final AdSignalHandler FIRSTSTRONG_LTR = new AdSignalHandler(FirstStrongAlgorithm.INSTANCE, false);

    public static final AdSignalHandler FIRSTSTRONG_RTL = new AdSignalHandler(FirstStrongAlgorithm.INSTANCE, true);
}
