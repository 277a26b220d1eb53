/*
 * Writes one line of text to either a PrintStream (kind 0) or a PrintWriter (any other kind),
 * whichever was passed in at construction.
 */
package log.printer;

import java.io.PrintStream;
import java.io.PrintWriter;

import app.core2.ApsUrlUtils;

public final class LinePrinter extends ApsUrlUtils {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match kind; otherwise writeLine fails with a ClassCastException the
     * first time it is called.
     */
    public LinePrinter(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void writeLine(String str) {
        switch (this.kind) {
            case 0:
                ((PrintStream) this.target).println((Object) str);
                break;
            default:
                ((PrintWriter) this.target).println((Object) str);
                break;
        }
    }
}
