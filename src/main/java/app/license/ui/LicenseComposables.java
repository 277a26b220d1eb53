/*
 * Holds one composable lambda, created at class load, wrapping ItemComposable.instance.
 */
package app.license.ui;

import runtime.ComposableLambda;

public abstract class LicenseComposables {
    public static final ComposableLambda licenseTopBarContent = new ComposableLambda(-1678200204, ItemComposable.instance, false);
}
