/*
 * Integer sort keys chosen by kind: kind 0 ranks Quality constants by ordinal, kinds 1 and 2 read
 * the level of a Map entry's Quality key, and any other kind scores a VideoQualityOption by its
 * first track's width times height.
 */
package app.player.ui;

import java.util.Map;
import java.util.function.ToIntFunction;

import app.dispatch4.SessionEventData;
import app.player3.Quality;
import app.videoplayer.VideoQualityOption;

public final class SortKeyFunction implements ToIntFunction {
	public final int kind;

	public SortKeyFunction(int i) {
		this.kind = i;
	}

	@Override
	public final int applyAsInt(Object o) {
		int i2 = this.kind;
		if (i2 == 0) {
			Quality quality = (Quality) o;
			// Ordinal 0 maps to 1, ordinals 1 to 6 map to 7 down to 2 (ordinal 3 gives 5), and any
			// later ordinal gives 0.
			switch (quality.ordinal()) {
				case 0:
					return 1;
				case 1:
					return 7;
				case 2:
					return 6;
				case 3:
					return 5;
				case 4:
					return 4;
				case 5:
					return 3;
				case 6:
					return 2;
				default:
					return 0;
			}
		} else if (i2 != 1) {
			if (i2 == 2) {
				return ((Quality) ((Map.Entry) o).getKey()).level;
			}
			VideoQualityOption option = (VideoQualityOption) o;
			// An option with no tracks sorts last as Integer.MAX_VALUE; otherwise e.g. a 1280 by
			// 720 first track gives 921600.
			return (option.tracks.isEmpty() ? null : Integer.valueOf(((SessionEventData) option.tracks.get(0)).width)) == null ||
					(option.tracks.isEmpty() ? null : Integer.valueOf(((SessionEventData) option.tracks.get(0)).height)) == null ? Integer.MAX_VALUE :
							((option.tracks.isEmpty() ? null : Integer.valueOf(((SessionEventData) option.tracks.get(0)).width))).intValue() *
									((option.tracks.isEmpty() ? null : Integer.valueOf(((SessionEventData) option.tracks.get(0)).height))).intValue();
		}

		return ((Quality) ((Map.Entry) o).getKey()).level;
	}
}
