/*
 * Supplier that returns a new NullPointerException on each call, without throwing it.
 */
package app.player.ui;

import java.util.function.Supplier;

public final class NullPointerSupplier implements Supplier {
	@Override
	public final Object get() {
		return new NullPointerException();
	}
}
