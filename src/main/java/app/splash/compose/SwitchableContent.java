/*
 * Forwards a Function0 and a modifier to one of six composables chosen by kind, passing the
 * composer and a changed value run through j_2.I. Which kind an object gets depends on its
 * constructor: the (int, Function0, t_2, int) form always gives kind 2, the (t_2, Function0, int)
 * form gives kind 3, and the (Function0, t_2, int, int) form takes kind from its last argument.
 */
package app.splash.compose;

import app.ads.AdDisplayId;

import app.resources.ConnectionUtil;

import app.stopped.SerialDescriptors;

import app.util4.AppUtilsKt;

import app.state.j_2;
import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x1.t_2;

/**
 * The SwitchableContent class extends {@link kotlin.jvm.functions.Function2} to render one of several
 * composables that take an action and a modifier; {@code kind} selects which one.
 * Extends kotlin.jvm.functions.Function2
 */
public final class SwitchableContent implements Function2 {
    public final int kind;
    /**
     * Change flags fixed when the object is built. Most branches pass j_2.I(changed | 1), which
     * sets the low bit; for example, 6 becomes 7 before j_2.I.
     */
    public final int changed;
    public final Function0 content;
    public final t_2 modifier;

    public SwitchableContent(int i, Function0 content, t_2 modifier, int i2) {
        this.kind = 2;
        this.changed = i;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlagsObj) {
        int kind = this.kind;
        s_2 composer = (s_2) composerObj;
        switch (kind) {
            case 0:
                SerialDescriptors.Section(j_2.I(changed | 1), composer, content, modifier);
                return Unit.INSTANCE;
            case 1:
                com.bumptech.glide.f_2.g(j_2.I(changed | 1), composer, content, modifier);
                return Unit.INSTANCE;
            // Kind 2 is the only branch that passes changed unchanged and puts j_2.I(1) last, with
            // an argument order different from the others.
            case 2:
            {
                int updatedChanged = j_2.I(1);
                com.bumptech.glide.f_2.f(changed, content, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3:
                AppUtilsKt.LoginButton(j_2.I(changed | 1), composer, content, modifier);
                return Unit.INSTANCE;
            case 4:
                AdDisplayId.Banner(j_2.I(changed | 1), composer, content, modifier);
                return Unit.INSTANCE;
            // Any kind outside 0 to 4 reaches ConnectionUtil.Indicator.
            default:
                ConnectionUtil.Indicator(j_2.I(changed | 1), composer, content, modifier);
                return Unit.INSTANCE;
        }
    }

    public SwitchableContent(Function0 content, t_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    public SwitchableContent(t_2 modifier, Function0 content, int changed) {
        this.kind = 3;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

}
