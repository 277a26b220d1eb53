/*
 * Implements i0_2 with an a() callback that does nothing.
 */
package app.terms;

import app.state.i0_2;

public final class EmptyTermsListener implements i0_2 {
    @Override
    public final void a() {
    }
}
