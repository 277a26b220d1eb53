/*
 * A zero-argument function over one state holder, where the variant picks a single read or write.
 * Reads return the value or something derived from it: whether a View is attached, a tab list
 * size, a w_2 checked for null, a list, or the result of a stored Function0. Writes store false,
 * true, Unit or a new m0_2 and return Unit. Both fields are final, so an instance does the same
 * thing to the same state on every call.
 */
package app.ui;

import android.view.View;

import app.coroutines.TabListState;
import app.ranking.ui.RankingUiState;
import text.span.a_2;
import animation.sheet.m0_2;
import animation.sheet.u0_2;
import render.adapters.j_2;
import app.state.z0_2;
import k0.f0_2;
import ui.layout.w_2;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueSupplier implements Function0 {
    // Selects what is read from or written to the state.
    public final int variant;
    /**
     * Dereferenced in every branch except 11, which is the only one that checks for null.
     */
    public final z0_2 state;

    public StateValueSupplier(z0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        z0_2 state = this.state;
        switch (variant) {
            case 0:
                // Returns a boxed Boolean; a value that is not a View throws ClassCastException.
                return ((View) state.getValue()).isAttachedToWindow();
            case 1:
                // Size of genreTabList, e.g. a list of three tabs returns 3.
                return ((TabListState) state.getValue()).genreTabList.size();
            case 2:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3: {
                // Unit is both written into the state and returned.
                Unit unit = Unit.INSTANCE;
                state.setValue(unit);
                return unit;
            }
            // The current value is cast first, so a value that is not an m0_2 throws before the
            // new m0_2 is written.
            case 4: {
                ((m0_2) state.getValue()).getClass();
                float unused = u0_2.a;
                state.setValue(new m0_2());
                return Unit.INSTANCE;
            }
            case 5:
                return (w_2) state.getValue();
            case 6:
                // Wraps the stored Function1 in a new render.adapters.j_2 on each call, so callers
                // get a fresh object every time.
                return new j_2((Function1) state.getValue());
            case 7:
                // The stored Function0 is run on every call, and its result is cast to f0_2.
                return (f0_2) ((Function0) state.getValue()).invoke();
            case 8:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                // Returns null for a null state; otherwise the value is cast to List, which may
                // itself be null.
                return state != null ? (List) state.getValue() : null;
            case 12: {
                // The unboxing on the next line throws NullPointerException if the state holds
                // null, so this branch never returns null.
                Boolean value = (Boolean) state.getValue();
                value.booleanValue();
                return value;
            }
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                return ((RankingUiState) state.getValue()).genreTabList.size();
            case 15: {
                w_2 value = (w_2) state.getValue();
                // Branches 15, 16 and 18 behave the same: a null value is passed with the message
                // to a_2.d and then KotlinNothingValueException is thrown, while a non-null value
                // is returned.
                if (value == null) {
                    a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 16: {
                w_2 value = (w_2) state.getValue();
                if (value == null) {
                    a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 17:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18: {
                w_2 value = (w_2) state.getValue();
                if (value == null) {
                    a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            default:
                // Negative variants and those above 18 return the value cast to List.
                return (List) state.getValue();
        }
    }
}
