/*
 * Holds the resume state of TransferCookieSync.restoreTransferSettings, and on resume calls it
 * again with itself. The iterator, item and prefix/suffix fields are not written here.
 */
package app.transfer;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorResumeState extends o30.c_2 {
    public final TransferCookieSync owner;
    public Object input;
    public int state;
    public TransferCookieSync helper;
    public Iterator iterator;
    public Serializable current;
    public Serializable item;
    public String prefix;
    public String suffix;

    public IteratorResumeState(TransferCookieSync transferCookieSync, o30.c_2 continuation) {
        super(continuation);
        this.owner = transferCookieSync;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Sets only the top bit of state; 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.owner.restoreTransferSettings(this);
    }
}
