/*
 * Abstract ConstraintLayout base for overlay hosts, created without a Context, with default mode
 * constant 0.
 */
package ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import overlay.OverlayHost;

public abstract class BaseOverlayLayout extends ConstraintLayout implements OverlayHost {
    public static final int DEFAULT_MODE = 0;
    protected BaseOverlayLayout() {
        super(null);
    }
}
