/*
 * Keeps tint and event state for one Android View in loosely typed Object fields whose contents
 * depend on the constructor used. The View constructor sets up the tint path with a q.s_2 in
 * drawableManager. The no-argument constructor fills the fields with arrays and w.f0_2 instances
 * instead. The tint setters store a ColorStateList or PorterDuff.Mode in an f30.b_2 and call
 * applyTint, which applies the view's own tint first, then the support tint, then the internal
 * background tint. The event methods treat supportTint and backgroundTint as lists of (event,
 * Consumer) pairs filtered with PairFilterPredicate and PairConsumerFilterPredicate.
 */
package events;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.stream.Stream;

public final class ViewTintHelper {
    /**
     * Shared by two uses: it holds a background resource id in the tint path, -1 when none, and
     * the status compared in setState.
     */
    public int state;
    /**
     * Holds a View after the View constructor but a v2.o_2 array after the no-argument one, so
     * each method's cast assumes the matching constructor.
     */
    public Object view;
    public Object drawableManager;
    public Object backgroundTint;
    public Object supportTint;
    public Object imageTint;

    /**
     * Starts with state -1 and a q.s_2 from q.s_2.a(); backgroundTint, supportTint and imageTint
     * stay null until a tint is set.
     */
    public ViewTintHelper(View view) {
        state = -1;
        this.view = view;
        drawableManager = q.s_2.a();
    }

    /**
     * Puts 32-element arrays in view, drawableManager and backgroundTint and new w.f0_2 instances
     * in supportTint and imageTint; state stays 0.
     */
    public ViewTintHelper() {
        view = new v2.o_2[32];
        drawableManager = new float[32];
        backgroundTint = new byte[32];
        w.f0_2 sharedMap = w.m0_2.a;
        supportTint = new w.f0_2();
        imageTint = new w.f0_2();
    }

    /**
     * Leaves every field at its default: state 0 and all Object fields null.
     */
    public ViewTintHelper(int ignored) {}

    /**
     * supportTint must hold an ArrayList of pairs here.
     */
    public void addPendingEvent(v10.c_2 event, Consumer consumer) {
        ArrayList e = (ArrayList) supportTint;
        boolean absent;
        // Only LANDING, COMPLETE and CHANGE_STATE are kept locally, and only once per (event,
        // consumer) pair, because noneMatch scans first. Other events go to the z10.f_2 in
        // drawableManager and are dropped when it is null.
        if (v10.c_2.LANDING == event || v10.c_2.COMPLETE == event || v10.c_2.CHANGE_STATE == event) {
            Stream stream = e.stream();
            PairConsumerFilterPredicate predicate = new PairConsumerFilterPredicate(event, consumer, 0);
            absent = stream.noneMatch(predicate);
            if (absent) {
                Pair pair = new Pair(event, consumer);
                e.add(pair);
            }
            return;
        }
        z10.f_2 registry = (z10.f_2) drawableManager;
        if (registry != null) {
            registry.b(event, consumer);
        }
    }

    public void applyTint() {
        View host = (View) view;
        Drawable backgroundDrawable = host.getBackground();
        // Without a background drawable nothing is applied.
        if (backgroundDrawable != null) {
            // The view's own tint is consulted only when an internal tint exists. imageTint is
            // reused as a scratch f30.b_2 and cleared each time, so values from a previous call
            // never carry over.
            if ((f30.b_2) backgroundTint != null) {
                if ((f30.b_2) imageTint == null) {
                    imageTint = new f30.b_2();
                }
                f30.b_2 state = (f30.b_2) imageTint;
                state.d = null;
                state.c = false;
                state.e = null;
                state.b = false;
                WeakHashMap viewMap = y4.k0_2.a;
                ColorStateList viewTintList = y4.c0_2.c(host);
                if (viewTintList != null) {
                    state.c = true;
                    state.d = viewTintList;
                }
                PorterDuff.Mode viewTintMode = y4.c0_2.d(host);
                if (viewTintMode != null) {
                    state.b = true;
                    state.e = viewTintMode;
                }
                // If the view supplies a tint list or a mode, it wins and the support and internal
                // tints are skipped; for example, a view mode alone with no list still returns
                // here.
                if (state.c || state.b) {
                    int[] drawableState = host.getDrawableState();
                    q.s_2.e(backgroundDrawable, state, drawableState);
                    return;
                }
            }
            // Otherwise the support tint takes precedence over the internal tint, and only one of
            // the two is applied.
            f30.b_2 supportState = (f30.b_2) supportTint;
            if (supportState != null) {
                int[] drawableState2 = host.getDrawableState();
                q.s_2.e(backgroundDrawable, supportState, drawableState2);
                return;
            }
            f30.b_2 internalState = (f30.b_2) backgroundTint;
            if (internalState != null) {
                int[] drawableState3 = host.getDrawableState();
                q.s_2.e(backgroundDrawable, internalState, drawableState3);
            }
        }
    }

    public void dispatchToListeners(n10.a_2 event, w10.c_2 payload) {
        ArrayList s = (ArrayList) backgroundTint;
        // Hands each pair in backgroundTint whose first is this ad event to a c20.e_2 built with
        // this helper and the payload; backgroundTint must hold an ArrayList here.
        PairFilterPredicate filter = new PairFilterPredicate(event, 0);
        Stream stream2 = s.stream().filter(filter);
        c20.e_2 res = new c20.e_2(5, this, payload);
        stream2.forEach(res);
    }

    public void notifyStateChanged(v10.c_2 event) {
        ArrayList m = (ArrayList) supportTint;
        // Same pattern over supportTint: pairs whose first is the given v10.c_2 go to a b20.c_2
        // built with this helper.
        PairFilterPredicate filter = new PairFilterPredicate(event, 1);
        Stream stream2 = m.stream().filter(filter);
        b20.c_2 action = new b20.c_2(this, 6);
        stream2.forEach(action);
    }

    /**
     * Returns null until a support setter creates the f30.b_2; if only a mode has been set, this
     * still returns null.
     */
    public ColorStateList getSupportBackgroundTintList() {
        f30.b_2 state = (f30.b_2) this.supportTint;
        if (state != null) {
            return (ColorStateList) state.d;
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        f30.b_2 state = (f30.b_2)this.supportTint;
        if (state != null) {
            return (PorterDuff.Mode)state.e;
        }
        return null;
    }

    /**
     * True only when imageTint holds an ob.p_2 whose e.v gives a non-null f10.c_2 and its get
     * returns true; otherwise false.
     */
    public boolean isTintAvailable() {
        ob.p_2 presenter = (ob.p_2) imageTint;
        if (presenter != null) {
            f10.c_2 supplier = (f10.c_2) ((eg.n_2) presenter.e).v;
            if (supplier != null && (Boolean) supplier.get()) {
                return true;
            }
        }
        return false;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = (View) this.view;
        Context context = view.getContext();
        int[] attrs2 = j.a_2.z;
        // The attribute wrapper is released in the finally block whether or not reading throws.
        hl.d_2 attributes = hl.d_2.Z(context, attrs, attrs2, defStyleAttr);
        TypedArray a = (TypedArray) attributes.i;
        View view2 = (View) this.view;
        Context context2 = view2.getContext();
        y4.k0_2.o(view2, context2, attrs2, attrs, (TypedArray) attributes.i, defStyleAttr);
        try {
            // Index 0 is a resource id. It is recorded in state even if no tint list resolves, and
            // the lookup holds the q.s_2 lock as setBackgroundResource does.
            if (a.hasValue(0)) {
                int resId = a.getResourceId(0, -1);
                this.state = resId;
                q.s_2 mgr = (q.s_2) drawableManager;
                Context context3 = view.getContext();
                int state = this.state;
                ColorStateList backgroundTintList;
                synchronized (mgr) {
                    backgroundTintList = mgr.a.f(context3, state);
                }
                if (backgroundTintList != null) {
                        setInternalBackgroundTint(backgroundTintList);
                }
            }
            // Index 1 is read as a colour state list and index 2 as an int mapped by q.j1_2.c with
            // a null fallback; both go to the view through y4.c0_2.
            if (a.hasValue(1)) {
                ColorStateList tintList = attributes.N(1);
                y4.c0_2.g(view, tintList);
            }
            if (a.hasValue(2)) {
                int modeIndex = a.getInt(2, -1);
                PorterDuff.Mode viewTintMode = q.j1_2.c(modeIndex, null);
                y4.c0_2.h(view, viewTintMode);
            }
        } finally {
            attributes.b0();
        }
    }

    /**
     * Clears the resource id to -1 and drops the internal tint; applyTint runs twice, once inside
     * setInternalBackgroundTint and once here.
     */
    public void reset() {
        state = -1;
        setInternalBackgroundTint(null);
        applyTint();
    }

    /**
     * With a null drawableManager the tint resolves to null, which removes the internal tint.
     * Otherwise the resolved list, or null, replaces any earlier one.
     */
    public void setBackgroundResource(int backgroundResource) {
        ColorStateList backgroundTintList;
        state = backgroundResource;
        q.s_2 mgr = (q.s_2)drawableManager;
        if (mgr != null) {
            Context context = ((View)view).getContext();
            synchronized (mgr) {
                backgroundTintList = mgr.a.f(context, backgroundResource);
            }
        } else {
            backgroundTintList = null;
        }
        setInternalBackgroundTint(backgroundTintList);
        applyTint();
    }

    /**
     * A null tint discards the whole internal f30.b_2. A non-null tint reuses the existing object
     * and sets only d and c, so e and b keep their earlier values.
     */
    public void setInternalBackgroundTint(ColorStateList tint) {
        f30.b_2 e;
        if (tint != null) {
            if ((f30.b_2)backgroundTint == null) {
                backgroundTint = new f30.b_2();
            }
            e = (f30.b_2)backgroundTint;
            e.d = tint;
            e.c = true;
        } else {
            backgroundTint = null;
        }
        applyTint();
    }

    /**
     * Acts only on a real change, so repeating the current status does nothing. The name string
     * goes to s10.a_2.w before the CHANGE_STATE listeners in supportTint run.
     */
    public void setState(int status) {
        if (state != status) {
            state = status;
            String name = "status=".concat(a4.a_2.x(status));
            s10.a_2.w(name);
            notifyStateChanged(v10.c_2.CHANGE_STATE);
        }
    }

    /**
     * Sets c even for a null tint. The support f30.b_2 then still exists and takes precedence over
     * the internal tint in applyTint, which tests the object rather than c.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if ((f30.b_2)supportTint == null) {
            supportTint = new f30.b_2();
        }
        f30.b_2 e = (f30.b_2)supportTint;
        e.d = tint;
        e.c = true;
        applyTint();
    }

    /**
     * Creates the support f30.b_2 if needed and leaves its list untouched, so list and mode can be
     * set in either order.
     */
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if ((f30.b_2)supportTint == null) {
            supportTint = new f30.b_2();
        }
        f30.b_2 e = (f30.b_2)supportTint;
        e.e = tintMode;
        e.b = true;
        applyTint();
    }
}
