/*
 * Packs thirty small coroutine bodies into one Function2 class, with w choosing which body runs
 * and Q holding the single argument it works on. A call to invoke casts the first argument to the
 * type that body expects and hands it, with the continuation, to n. n builds a fresh instance with
 * the same w and that argument in Q, and invoke then runs q on the new instance with Unit. Most
 * bodies take an m5.a_2 and pass a setting key from app.settings or MyListDataStore to its d or e
 * method, some with a value; four instead return a Boolean test of Q, and one builds an
 * AuthConfig. The instance invoke is called on acts only as a template, since n reads just its w.
 */
package a70;

import auth.AuthConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.mylist.MyListDataStore;
import preference.PreferenceKey;
import app.settings.HasAddedDefaultTabBefore;
import app.settings.HasAddedKeywordTabBefore;
import app.settings.HasAddedMediaTabBefore;
import app.settings.HasAddedRegionTabBefore;
import app.settings.HasAddedTabBefore;
import app.settings.HasMovedTabBefore;
import app.settings.HasRemovedTabBefore;
import app.settings.HasShownFollowTabBefore;
import app.settings.LastRankingTabOpenedTimeMillis;
import app.settings.MissionAchievementRetry;
import app.settings.MissionInfoLocal;
import app.settings.NurturingBalloonShown;
import app.settings.NurturingFontSize;
import app.settings.NurturingFontSizeShown;
import app.settings.NurturingLaunchCount;
import app.settings.PushReceivedTopics2;
import app.settings.TutorialFontSizeShown;
import app.settings.TutorialLaunchCount;
import app.settings.ViewCouponBanner;
import app.settings.WeatherDetailCityCode;
import app.settings.WeatherDetailCityCodeAutoSync;
import app.settings.WeatherPrefectureCode;

// Several suspend lambdas share this class; w selects the one that runs.
public final class u1_2 extends o30.i_2 implements Function2 {
    /**
     * Argument bound by n and read only by q, which casts it to the type its w branch expects;
     * invoke applies the same cast first, so a mismatched argument fails there with
     * ClassCastException.
     */
    public Object Q;
    /**
     * In practice ranges over 0 to 29: n maps any value above 28 or below 0 to 29, and both invoke
     * and q send 29 to their default branch.
     */
    public final int w;

    /**
     * count is forwarded to the o30.i_2 superclass, and every instance n creates passes 2,
     * matching the two parameters of invoke; continuation may be null when the instance is only a
     * template, as in v1_2.
     */
    public u1_2(int count, int index, m30.a_2 continuation) {
        super(count, continuation);
        this.w = index;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Branches differ only in the cast applied to object: w 0, 1, 13, 14 and 26 expect o1_2,
        // y5.o_2, i5.y0_2, j1.v1_2 and x60.z_2, and every other w, including 29 through the
        // fall-through, expects an m5.a_2.
        switch (this.w) {
            case 0: {
                // Example: on a template with w = 0, invoke(o1_2.START, k) builds a new instance
                // with Q = START, and q on it returns Boolean false.
                return ((u1_2) this.n((o1_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 1: {
                return ((u1_2) this.n((y5.o_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 2: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 3: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 4: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 5: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 6: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 7: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 8: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 9: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 10: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 11: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 12: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 13: {
                return ((u1_2) this.n((i5.y0_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 14: {
                return ((u1_2) this.n((j1.v1_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 15: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 16: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 17: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 18: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 19: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 20: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 21: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 22: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 23: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 24: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 25: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 26: {
                return ((u1_2) this.n((x60.z_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 27: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
            case 28: {
                return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
            }
        }
        return ((u1_2) this.n((m5.a_2) object, (m30.a_2) object2)).q(Unit.INSTANCE);
    }

    @Override
    public final m30.a_2 n(Object object, m30.a_2 continuation) {
        // Builds a fresh instance rather than setting Q on this one, so the caller's Q stays
        // untouched and the same template can be invoked again; the switch only carries w across.
        switch (this.w) {
            case 0: {
                u1_2 lambda = new u1_2(2, 0, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 1: {
                u1_2 lambda = new u1_2(2, 1, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 2: {
                u1_2 lambda = new u1_2(2, 2, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 3: {
                u1_2 lambda = new u1_2(2, 3, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 4: {
                u1_2 lambda = new u1_2(2, 4, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 5: {
                u1_2 lambda = new u1_2(2, 5, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 6: {
                u1_2 lambda = new u1_2(2, 6, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 7: {
                u1_2 lambda = new u1_2(2, 7, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 8: {
                u1_2 lambda = new u1_2(2, 8, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 9: {
                u1_2 lambda = new u1_2(2, 9, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 10: {
                u1_2 lambda = new u1_2(2, 10, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 11: {
                u1_2 lambda = new u1_2(2, 11, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 12: {
                u1_2 lambda = new u1_2(2, 12, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 13: {
                u1_2 lambda = new u1_2(2, 13, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 14: {
                u1_2 lambda = new u1_2(2, 14, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 15: {
                u1_2 lambda = new u1_2(2, 15, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 16: {
                u1_2 lambda = new u1_2(2, 16, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 17: {
                u1_2 lambda = new u1_2(2, 17, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 18: {
                u1_2 lambda = new u1_2(2, 18, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 19: {
                u1_2 lambda = new u1_2(2, 19, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 20: {
                u1_2 lambda = new u1_2(2, 20, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 21: {
                u1_2 lambda = new u1_2(2, 21, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 22: {
                u1_2 lambda = new u1_2(2, 22, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 23: {
                u1_2 lambda = new u1_2(2, 23, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 24: {
                u1_2 lambda = new u1_2(2, 24, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 25: {
                u1_2 lambda = new u1_2(2, 25, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 26: {
                u1_2 lambda = new u1_2(2, 26, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 27: {
                u1_2 lambda = new u1_2(2, 27, continuation);
                lambda.Q = object;
                return lambda;
            }
            case 28: {
                u1_2 lambda = new u1_2(2, 28, continuation);
                lambda.Q = object;
                return lambda;
            }
        }
        // Fall-through for any w outside 0 to 28; the new instance always gets 29, so its q takes
        // the default branch.
        u1_2 lambda = new u1_2(2, 29, continuation);
        lambda.Q = object;
        return lambda;
    }

    @Override
    public final Object q(Object object) {
        n30.a_2 coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
        // Each branch first passes the incoming object to da.u_2.X before touching Q, then either
        // calls one method on Q with a fixed key and returns Unit, or returns a computed value; no
        // branch returns the suspended marker.
        switch (this.w) {
            // Calls d, not e, with the auto-sync key, so no value is supplied; cases 27 and 2 and
            // the default branch follow the same pattern with their own keys.
            case 28: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).d((m5.d_2) WeatherDetailCityCodeAutoSync.INSTANCE.key);
                return Unit.INSTANCE;
            }
            case 27: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).d((m5.d_2) WeatherDetailCityCode.INSTANCE.key);
                return Unit.INSTANCE;
            }
            // The only branch with a try/catch: building the AuthConfig and assigning its url and
            // client id happen inside it, and any Throwable is handed to da.u_2.u instead of
            // propagating.
            case 26: {
                da.u_2.X(object);
                x60.z_2 scope = (x60.z_2) this.Q;
                Object result;
                try {
                    i30.p_2 companion = i30.r_2.e;
                    AuthConfig config = new AuthConfig();
                    result = config;
                    config.url = "https://id.dmc.docomo.ne.jp/dcm/auth/spReceive/";
                    config.clientId = "YOUR_CLIENT_ID";
                }
                catch (Throwable throwable) {
                    i30.p_2 companion = i30.r_2.e;
                    result = da.u_2.u(throwable);
                }
                // An i30.q_2 result is reported as null; any other result, such as the AuthConfig
                // built above, is returned as is.
                if (result instanceof i30.q_2) return null;
                return result;
            }
            // Passes PushReceivedTopics2's own defaultValue to e under its key; case 24 runs
            // exactly the same code, so either index has the same effect.
            case 25: {
                da.u_2.X(object);
                m5.a_2 preferences = (m5.a_2) this.Q;
                PreferenceKey preferenceKey = PushReceivedTopics2.INSTANCE;
                preferences.e((m5.d_2) preferenceKey.key, preferenceKey.defaultValue);
                return Unit.INSTANCE;
            }
            // Identical to case 25.
            case 24: {
                da.u_2.X(object);
                m5.a_2 preferences = (m5.a_2) this.Q;
                PreferenceKey preferenceKey = PushReceivedTopics2.INSTANCE;
                preferences.e((m5.d_2) preferenceKey.key, preferenceKey.defaultValue);
                return Unit.INSTANCE;
            }
            // Passes Boolean.FALSE for the coupon banner key, the only flag branch that supplies
            // false.
            case 23: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) ViewCouponBanner.INSTANCE.key, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Reads the count with c, then passes it plus one to e; when c returns null the key's
            // defaultValue is used, so with a default of 0 the first run passes 1, and a stored 4
            // becomes 5.
            case 22: {
                da.u_2.X(object);
                m5.a_2 preferences = (m5.a_2) this.Q;
                PreferenceKey preferenceKey = TutorialLaunchCount.INSTANCE;
                Integer stored = (Integer) preferences.c((m5.d_2) preferenceKey.key);
                // The default goes through Number, so any Number subtype is accepted there, while
                // a stored value that is not an Integer fails the cast on the line above.
                int launchCount = stored != null ? stored.intValue() : ((Number) preferenceKey.defaultValue).intValue();
                // No bound is checked: a stored Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                preferences.e((m5.d_2) preferenceKey.key, Integer.valueOf(launchCount + 1));
                return Unit.INSTANCE;
            }
            // Same read, default and increment steps as case 22, applied to NurturingLaunchCount.
            case 21: {
                da.u_2.X(object);
                m5.a_2 preferences = (m5.a_2) this.Q;
                PreferenceKey preferenceKey = NurturingLaunchCount.INSTANCE;
                Integer stored = (Integer) preferences.c((m5.d_2) preferenceKey.key);
                int launchCount = stored != null ? stored.intValue() : ((Number) preferenceKey.defaultValue).intValue();
                preferences.e((m5.d_2) preferenceKey.key, Integer.valueOf(launchCount + 1));
                return Unit.INSTANCE;
            }
            // Cases 20 down to 15, and 12 down to 4 except 9, each pass Boolean.TRUE for one flag
            // key and return Unit.
            case 20: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) TutorialFontSizeShown.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 19: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) NurturingFontSizeShown.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) NurturingFontSize.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 17: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) NurturingBalloonShown.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Cases 16 and 15 take their keys straight from MyListDataStore fields, so no cast
            // from a PreferenceKey's key is needed.
            case 16: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e(MyListDataStore.hasFavoriteHistory, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e(MyListDataStore.favoriteTooltipShown, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // A test rather than a write: true only when Q is the ShutDown constant, compared by
            // reference.
            case 14: {
                da.u_2.X(object);
                return Boolean.valueOf((j1.v1_2) this.Q == j1.v1_2.ShutDown);
            }
            // True for any i5.y0_2 that is not an i5.c0_2, and also true for a null Q, since
            // instanceof is false for null.
            case 13: {
                da.u_2.X(object);
                return Boolean.valueOf(!((i5.y0_2) this.Q instanceof i5.c0_2));
            }
            case 12: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) HasShownFollowTabBefore.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 11: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) HasRemovedTabBefore.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 10: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) HasMovedTabBefore.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Passes the current wall-clock time as a Long, so the value depends on when the
            // branch runs and on the device clock.
            case 9: {
                da.u_2.X(object);
                m5.a_2 preferences = (m5.a_2) this.Q;
                m5.d_2 key = (m5.d_2) LastRankingTabOpenedTimeMillis.INSTANCE.key;
                preferences.e(key, Long.valueOf(System.currentTimeMillis()));
                return Unit.INSTANCE;
            }
            case 8: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) HasAddedTabBefore.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) HasAddedRegionTabBefore.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 6: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) HasAddedMediaTabBefore.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) HasAddedKeywordTabBefore.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).e((m5.d_2) HasAddedDefaultTabBefore.INSTANCE.key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Passes MissionInfoLocal's own defaultValue to e, the same pattern as cases 24 and
            // 25.
            case 3: {
                da.u_2.X(object);
                m5.a_2 preferences = (m5.a_2) this.Q;
                PreferenceKey preferenceKey = MissionInfoLocal.INSTANCE;
                preferences.e((m5.d_2) preferenceKey.key, preferenceKey.defaultValue);
                return Unit.INSTANCE;
            }
            case 2: {
                da.u_2.X(object);
                ((m5.a_2) this.Q).d((m5.d_2) MissionAchievementRetry.INSTANCE.key);
                return Unit.INSTANCE;
            }
            case 1: {
                da.u_2.X(object);
                // The comparison itself happens inside y5.o_2.a; this branch only boxes the
                // Boolean it returns for RESUMED.
                return Boolean.valueOf(((y5.o_2) this.Q).a(y5.o_2.RESUMED));
            }
            case 0: {
                da.u_2.X(object);
                // True for every o1_2 value except START; v1_2 builds its template with this
                // index.
                return Boolean.valueOf((o1_2) this.Q != o1_2.START);
            }
        }
        // Reached for w = 29, the index n gives to any out-of-range w, and calls d with the
        // prefecture code key.
        da.u_2.X(object);
        ((m5.a_2) this.Q).d((m5.d_2) WeatherPrefectureCode.INSTANCE.key);
        return Unit.INSTANCE;
    }
}
