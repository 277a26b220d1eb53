/*
 * Function0 whose invoke returns a fixed value chosen by the arity given at construction. Most
 * cases build an EventTransition that pairs OtherScreenError and a click action with one settings
 * or search screen parameter. Other cases return Unit, null, newly built helper objects, or
 * reflective Method handles for SQLiteDatabase. Nothing is cached, so every invoke that reaches a
 * constructor builds a fresh object. MainTabContent uses arities 0, 1 and 2 as click callbacks
 * that only return Unit.
 */
package app.topbar;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import callbacks.CallbackHolder;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError;
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaMediaList;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSearch;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSubCategory;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCurrentLocation;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionSearch;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionTop;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.TransitionType;

public final class DefaultsProvider implements Function0 {
    /**
     * Selector for invoke; values outside 0 to 28 fall to the default branch and return Unit, as
     * do 0 to 5, 14 and 15.
     */
    public final int arity;

    public DefaultsProvider(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke() {
        switch (arity) {
            case 6:
                // Every EventTransition case differs only in the second argument; the nulls,
                // TransitionType, UserAction$Click and the trailing 14324 are identical, so only
                // the screen parameter tells the events apart.
                return new EventTransition(
                        OtherScreenError.INSTANCE,
                        SettingTabMediaSubCategory.INSTANCE,
                        null,
                        TransitionType.INSTANCE,
                        null, null, null, null, null, null, null,
                        UserAction$Click.INSTANCE,
                        null,
                        14324
                );
            // Arities 18 and 19 share this branch, and each call returns a new v3.j_2 built from
            // 0L.
            case 18:
            case 19:
                return new v3.j_2(0L);
            case 26:
                j1.z2 compositionLocal = s1.b_2.a;
                return s1.a_2.d;
            case 7:
                return new EventTransition(
                        OtherScreenError.INSTANCE, SettingTabMediaMediaList.INSTANCE, null, TransitionType.INSTANCE, null, null, null, null, null,

                        null,
                        null,
                        UserAction$Click.INSTANCE,
                        null,
                        14324

                );
            case 15:
            case 5:
            case 3:
            case 4:
            case 2:
            case 1:
            case 0:
                return Unit.INSTANCE;
            case 16:
                return new e2.q0_2(e2.a0_2.c(1308617531));
            case 20:
                // Arity 20 yields null, so callers of this provider must handle a null result.
                return null;
            case 23:
                return new EventTransition(
                        OtherScreenError.INSTANCE,
                        SettingTabRegionTop.INSTANCE,
                        null,
                        TransitionType.INSTANCE,
                        null, null, null, null, null,
                        null, null,
                        UserAction$Click.INSTANCE,
                        null,
                        14324
                );
            case 24:
                return new EventTransition(
                        OtherScreenError.INSTANCE,
                        SettingTabRegionCurrentLocation.INSTANCE,
                        null,
                        TransitionType.INSTANCE,
                        null, null, null, null, null, null, null,
                        UserAction$Click.INSTANCE,
                        null,
                        14324
                );
            case 25:
                return new EventTransition(
                        OtherScreenError.INSTANCE,
                        SettingTabRegionSearch.INSTANCE,
                        null,
                        TransitionType.INSTANCE,
                        null, null, null, null, null,
                        null, null,
                        UserAction$Click.INSTANCE,
                        null,
                        14324
                );
            case 21:
                return new y5.q0_2();
            case 27:
            case 28:
                return new EventTransition(
                        OtherScreenError.INSTANCE,
                        SearchNewsTop.INSTANCE,
                        null,
                        TransitionType.INSTANCE,
                        null, null, null, null, null,
                        null, null,
                        UserAction$Click.INSTANCE,
                        null,
                        14324
                );
            case 17:
                j1.z2 localValue = p0.n_2.a;
                return null;
            case 22:
                // Creates a b6.e_2, registers a p0.w0_2(20) under the value x30.i0_2.a.b derives
                // from q8.b_2.class, and returns what c() produces; all of it is rebuilt on every
                // invoke.
                b6.e_2 factoryBuilder = new b6.e_2(0);
                p0.w0_2 initializer = new p0.w0_2(20);

                factoryBuilder.a(x30.i0_2.a.b(q8.b_2.class), initializer);
                return factoryBuilder.c();

            case 12:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the thread session class
                try {
                    // Depends on o9.b_2.v holding a Method whose return type is the class to
                    // search. A null Method, a missing beginTransaction overload or any thrown
                    // error all end in the null returned below.
                    Method m =
                            (Method) ((i30.k_2) o9.b_2.v).getValue();
                    Class<?> returnClass = m != null ? m.getReturnType() : null;

                    if (returnClass != null) {
                        // getDeclaredMethod matches only methods declared on that exact class,
                        // with these four parameter types in this order.
                        return returnClass.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class,
                                Integer.TYPE, CancellationSignal.class);
                    }
                } catch (Throwable ignored) {
                }
                return null;

            case 13:
                // Each invoke with arity 13 returns a distinct CallbackHolder.
                return new CallbackHolder();
            case 14:
                return Unit.INSTANCE;
            case 8:
                return new EventTransition(
                        OtherScreenError.INSTANCE,
                        SettingTabMediaTop.INSTANCE,
                        null,
                        TransitionType.INSTANCE,
                        null, null, null, null, null, null, null,
                        UserAction$Click.INSTANCE,
                        null,
                        14324
                );
            case 9:
            // Arities 9 and 10 return events with the same content, as do 27 and 28 above.
            case 10:
                return new EventTransition(
                        OtherScreenError.INSTANCE,
                        SettingTabMediaSearch.INSTANCE,
                        null,
                        TransitionType.INSTANCE,
                        null, null, null, null, null, null, null,
                        UserAction$Click.INSTANCE,
                        null,
                        14324
                );
            case 11:
                try {
                    // setAccessible lets the returned Method be invoked even if getThreadSession
                    // is not public. If the lookup or setAccessible throws anything, the catch
                    // swallows it and null is returned, so callers must check for null.
                    Method m = SQLiteDatabase.class
                            .getDeclaredMethod("getThreadSession");
                    m.setAccessible(true);
                    return m;
                } catch (Throwable ignored) {
                }
                return null;

            default:
                return Unit.INSTANCE;
        }
    }

}
