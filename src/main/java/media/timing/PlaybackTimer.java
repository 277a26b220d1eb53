/*
 * Packs several unrelated timing jobs into one class, and each field means something different
 * depending on which constructor ran and the mode it stored. As a repeating animation it folds
 * unbounded play time into one iteration of the wrapped TimedVectorAnimation, so it reports an
 * infinite duration. As an engagement timer it measures time against a SessionTracker, logs the
 * span and reschedules an EngagementTask. As a seek helper it snaps a requested time to a stored
 * table entry and hands that position out once through the read methods, which otherwise return
 * -1.
 */
package media.timing;

import android.os.Bundle;
import android.os.SystemClock;

import anim.RepeatStyle;
import anim.TimedVectorAnimation;
import anim.ValueVector;
import anim.VectorAnimation;

import com.google.android.gms.internal.ads.af1;
import com.google.android.gms.internal.ads.c90;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.ro0;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.pal.x7_2;

import common.Checks;
import app.flags.SubtitleUtil;

import exo.ExoUtil;
import exo.Guard;

import extractor.InputSource;
import extractor.SeekMap;
import extractor.TableSeekMap;

import measurement.AppMeasurement;
import measurement.AppState;
import measurement.DelayedTask;
import measurement.EngagementTask;
import measurement.ErrorCallback;
import measurement.EventLogger;
import measurement.MeasurementLog;
import measurement.ResourceItem;
import measurement.ScreenTracker;
import measurement.SessionTracker;

import ogg.GranuleSeeker;

import parser.DataInput;
import parser.IndexedSeekMap;
import parser.PositionMap;

import prefs.LongPreference;

import stream.StreamInfo;

import track.TrackInfo;

public final class PlaybackTimer implements PlayerRunnable, e4_2, GranuleSeeker, VectorAnimation {
    /**
     * Set only by the constructors; startSeek and the int, int, long constructor branch on it.
     */
    public final int mode;
    /**
     * Depending on mode: the animation period in nanoseconds, the time of the last engagement
     * report, or a length that must not be -1 before a seek map is built.
     */
    public long offset;
    public Object source;
    /**
     * Depending on mode: the start offset in nanoseconds, the last engagement mark, or the pending
     * seek position, where -1 means none is pending.
     */
    public long mark;
    public Object delegate;

    public PlaybackTimer(int i) {
        this.mode = i;
    }

    @Override // com.google.android.gms.internal.ads.e4_2
    public final v0_2 zze() {
        // Requires the offset to have been set, because the metadata constructor leaves it at -1.
        c90.N(this.offset != -1);
        return new l0_2((n0_2) this.delegate, this.offset, 0);
    }

    /**
     * Offset and mark both start at -1, so no map can be built and the read methods report nothing
     * pending until they are set.
     */
    public PlaybackTimer(n0_2 metadata, m0_2 table) {
        this.mode = 1;
        this.delegate = metadata;
        this.source = table;
        this.offset = -1L;
        this.mark = -1L;
    }

    @Override // anim.VectorAnimation
    public final ValueVector getVelocity(long j, ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        // Velocity is read at the folded position, and once play time passes the first iteration
        // the initial velocity is replaced by the velocity at that iteration's end.
        long positionInPeriod = getPositionInPeriod(j);
        ValueVector resolveFallback = resolveFallback(j, initial, initialVelocity, target);
        TimedVectorAnimation animation = (TimedVectorAnimation) this.delegate;
        return animation.getVelocity(positionInPeriod, initial, target, resolveFallback);
    }

    public PlaybackTimer(TimedVectorAnimation animation, RepeatStyle repeatStyle, long j) {
        this.mode = 7;
        this.delegate = animation;
        this.source = repeatStyle;
        int delay = animation.getDelayMillis();
        // Period in nanoseconds, for example a 300 ms duration plus a 100 ms delay gives
        // 400,000,000.
        this.offset = (animation.getDurationMillis() + delay) * 1000000L;
        // The start offset is given in milliseconds, converted to nanoseconds, and added to every
        // play time.
        this.mark = j * 1000000L;
    }

    @Override // anim.VectorAnimation
    public final long getDurationNanos(ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        // The animation repeats without end, so it has no finite duration.
        return Long.MAX_VALUE;
    }

    @Override
    public final long readPage(h0_2 input) {
        long j = this.mark;
        // A pending position p is returned once as -(p + 2), so 500 becomes -502, which keeps it
        // apart from -1, meaning nothing is pending.
        if (j >= 0) {
            this.mark = -1L;
            return -(j + 2);
        }
        return -1L;
    }

    @Override
    public final void seekTo(long j) {
        long[] points = ((m0_2) this.source).a;
        // Stores the table entry at the index ro0.k gives for j as the pending position that
        // readPage returns next.
        this.mark = points[ro0.k(points, j, true)];
    }

    @Override // anim.VectorAnimation
    public final ValueVector getValue(long j, ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        long positionInPeriod = getPositionInPeriod(j);
        ValueVector resolveFallback = resolveFallback(j, initial, initialVelocity, target);
        TimedVectorAnimation animation = (TimedVectorAnimation) this.delegate;
        return animation.getValue(positionInPeriod, initial, target, resolveFallback);
    }

    /**
     * Returns false only when the span is under 1000 ms and z does not force a report; otherwise
     * it resets the window and reschedules the task.
     */
    public final boolean recordEngagement(long j, boolean z, boolean z2) {
        SessionTracker tracker = (SessionTracker) this.source;
        tracker.checkOnWorker();
        tracker.checkActive();
        // Stamps the last active time with wall-clock time, but only while measurement is enabled.
        if (((AppMeasurement) tracker.app).isEnabled()) {
            AppState appState = ((AppMeasurement) tracker.app).appState;
            AppMeasurement.checkState(appState);
            LongPreference lastActive = appState.lastActiveTime;
            ((AppMeasurement) tracker.app).clock.getClass();
            lastActive.set(System.currentTimeMillis());
        }
        long j2 = j - this.offset;
        // Example: offset 10,000 and j 10,400 give 400 ms, which is too short unless z is true.
        if (z || j2 >= 1000) {
            // When z2 is false, the reported span is measured from the previous mark instead, and
            // the mark moves to j.
            if (true != z2) {
                j2 = j - this.mark;
                this.mark = j;
            }
            MeasurementLog log = ((AppMeasurement) tracker.app).logger;
            AppMeasurement.checkLog(log);
            log.verbose.logValue(j2, "Recording user engagement, ms");
            Bundle bundle = new Bundle();
            bundle.putLong("_et", j2);
            // The current screen is requested with the active flag cleared when the settings
            // report a limited state.
            boolean active = true ^ ((AppMeasurement) tracker.app).settings.isLimited();
            AppMeasurement appMeasurement = (AppMeasurement) tracker.app;
            ScreenTracker screens = appMeasurement.screens;
            AppMeasurement.checkService(screens);
            ResourceItem.addToBundle(screens.getCurrentScreen(active), bundle, true);
            // The _e event is logged only when z2 is false, but the offset and task are still
            // reset when z2 is true.
            if (!z2) {
                AppMeasurement appMeasurement2 = (AppMeasurement) tracker.app;
                EventLogger events = appMeasurement2.events;
                AppMeasurement.checkService(events);
                events.logEvent("auto", "_e", bundle);
            }
            // Resetting the offset starts the next 1000 ms window at j.
            this.offset = j;
            DelayedTask task = (EngagementTask) this.delegate;
            // Any pending task is cancelled before it is rescheduled with the configured
            // engagement interval.
            task.cancel();
            task.schedule((Long) ErrorCallback.engagementInterval.get(null));
            return true;
        }
        AppMeasurement appMeasurement3 = (AppMeasurement) tracker.app;
        MeasurementLog log2 = appMeasurement3.logger;
        AppMeasurement.checkLog(log2);
        log2.verbose.logValue(j2, "Screen exposed for less than 1000 ms. Event not sent. time");
        return false;
    }

    // Past the end of a single iteration the velocity is taken at the iteration's end.
    public final ValueVector resolveFallback(long j, ValueVector initial, ValueVector fallback, ValueVector target) {
        long j2 = this.mark;
        long j3 = this.offset;
        // Example: period 400 and offset 100 at j 350 give a total of 450, which exceeds 400, so
        // the velocity is read at animation time 300.
        if (j + j2 > j3) {
            return ((TimedVectorAnimation) this.delegate).getVelocity(j3 - j2, initial, target, fallback);
        }
        return fallback;
    }

    @Override // PlayerRunnable
    public final SeekMap createSeekMap() {
        // Requires the same set offset as zze before building the map.
        Checks.checkState(this.offset != -1);
        return new TableSeekMap((n0_2) this.delegate, this.offset, 0);
    }

    @Override // ogg.GranuleSeeker
    public final PositionMap createPositionMap() {
        Guard.checkState(this.offset != -1);
        return new IndexedSeekMap((n0_2) this.delegate, this.offset, 0);
    }

    @Override
    public final boolean isInfinite() {
        return true;
    }

    // Maps play time onto one iteration, mirroring odd iterations unless the mode restarts.
    public final long getPositionInPeriod(long j) {
        long j2 = this.mark;
        // Any time at or before the start, including a negative j that cancels the offset, maps to
        // position zero.
        if (j + j2 <= 0) {
            return 0L;
        }
        long j4 = j + j2;
        long j3 = this.offset;
        // Iteration count. Example with period 400: a total of 900 is iteration 2, giving 100,
        // while 500 is iteration 1, which is mirrored to 800 - 500 = 300 unless the style is
        // Restart.
        long j5 = j4 / j3;
        if (((RepeatStyle) this.source) != RepeatStyle.Restart && j5 % 2 != 0) {
            return (j5 + 1) * j3 - j4;
        }
        return j4 - (j5 * j3);
    }

    @Override
    public final void startSeek(long j) {
        // Mode 0 searches the m0_2 table and every other mode searches the x7_2 array, and both
        // store the found entry as the pending position.
        switch (this.mode) {
            case 0:
                long[] points = ((m0_2) this.source).a;
                this.mark = points[SubtitleUtil.floorIndex(points, j, true)];
                return;
            default:
                long[] granules = (long[]) ((x7_2) this.source).e;
                this.mark = granules[ExoUtil.floorIndex(granules, j, true)];
                return;
        }
    }

    @Override // ogg.GranuleSeeker
    public final long readInput(DataInput input) {
        // Follows the same one-shot pending-position rule as readPage.
        long j = this.mark;
        if (j >= 0) {
            this.mark = -1L;
            return -(j + 2);
        }
        return -1L;
    }

    @Override // PlayerRunnable
    public final long read(InputSource input) {
        long j = this.mark;
        if (j >= 0) {
            this.mark = -1L;
            return -(j + 2);
        }
        return -1L;
    }

    /**
     * The window starts at j and its end mark lies 65536 after it.
     */
    public PlaybackTimer(long j) {
        this.mode = 2;
        c90.N(((af1) this.delegate) == null);
        this.offset = j;
        this.mark = j + 65536;
    }

    /**
     * Both marks start at the current elapsed realtime, so the first engagement window opens at
     * construction.
     */
    public PlaybackTimer(SessionTracker tracker) {
        this.mode = 4;
        this.source = tracker;
        AppMeasurement app = (AppMeasurement) tracker.app;
        // The task is created with a reference back to this timer.
        this.delegate = new EngagementTask(this, app, 0);
        app.clock.getClass();
        long now = SystemClock.elapsedRealtime();
        this.offset = now;
        this.mark = now;
    }

    /**
     * The mode is i2; each branch sets offset to j and mark to j + i, and the branches differ only
     * in the check they run.
     */
    public PlaybackTimer(int i, int i2, long j) {
        this.mode = i2;
        switch (i2) {
            case 5:
                Guard.checkState(((TrackInfo) this.delegate) == null);
                this.offset = j;
                this.mark = j + i;
                return;
            default:
                Checks.checkState(((StreamInfo) this.delegate) == null);
                this.offset = j;
                this.mark = j + i;
                return;
        }
    }
}
