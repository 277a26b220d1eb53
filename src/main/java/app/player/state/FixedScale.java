/*
 * A Density that reports a density and a font scale of exactly one.
 */
package app.player.state;

import androidx.compose.ui.unit.Density;

public final class FixedScale implements Density {
	@Override
	public final float getDensity() {
		return 1.0f;
	}

	@Override
	public final float getFontScale() {
		return 1.0f;
	}
}
