/*
 * Maps a time in microseconds to an estimated byte position in a page-based stream by linear
 * interpolation over the payload. The sample rate and total granule count come from a shared
 * PageSeekState. Each lookup returns one seek point used as both bounds, and the duration is
 * derived from the same granule total.
 */
package media.timing;

import app.flags.SubtitleUtil;

import extractor.SeekMap;
import extractor.SeekPoint;
import extractor.SeekPoints;

import java.math.BigInteger;

public final class SeekableTimeMap implements SeekMap {
    private final PageSeekState state;

    public SeekableTimeMap(PageSeekState seekState) {
        this.state = seekState;
    }

    @Override // extractor.SeekMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // extractor.SeekMap
    public final SeekPoints getSeekPoints(long j) {
        PageSeekState seekState = this.state;
        // Converts microseconds to granules, so at 48,000 Hz one second, 1,000,000 us, gives
        // 48,000.
        long granule = ((StreamReader) seekState.reader).sampleRate * j / 1000000L;
        long start = seekState.payloadStart;
        // The granule times payload size product is computed in BigInteger so it cannot overflow
        // before the division, and the result is clamped to between payloadStart and payloadEnd -
        // 1.
        long end = seekState.payloadEnd;
        // Interpolate the byte position from the granule, backing off a little before the target.
        long position = SubtitleUtil.constrain(BigInteger.valueOf(granule).multiply(BigInteger.valueOf(end - start)).divide(BigInteger.valueOf(seekState.totalGranules)).longValue() + start
                - 30000L, seekState.payloadStart, end - 1L);
        SeekPoint point = new SeekPoint(j, position);
        return new SeekPoints(point, point);
    }

    @Override // extractor.SeekMap
    public final long getDurationUs() {
        PageSeekState seekState = this.state;
        StreamReader reader = (StreamReader) seekState.reader;
        // Example: 96,000 granules at 48,000 Hz give 2,000,000 us.
        return seekState.totalGranules * 1000000L / reader.sampleRate;
    }
}
