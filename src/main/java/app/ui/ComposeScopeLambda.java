/*
 * One class replays three different composable calls, and which one depends on the constructor
 * used: the SpotLinks constructor sets variant 0, the one taking two Function0 values sets variant
 * 1, and the one taking a String label sets variant 2. The shared item and callback fields hold
 * differently typed values per variant, so invoke casts them back according to the variant before
 * calling the composable with the composer from its first argument.
 */
package app.ui;

import ads.source.types.SpotLinks;
import app.common.CoroutineUtils;
import app.ui.search.SearchComposeKt;
import app.util3.AppUtils;
import i30.g_2;
import app.state.j_2;
import app.state.s_2;
import x1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScopeLambda implements Function2 {
    // Selects the restarted composable: 0 spot link list, 1 update dialog, otherwise labelled item.
    public final int variant;
    /**
     * In variants 0 and 1 this holds the flags of the original call; in variant 2 it is the number
     * handed to LabeledItem.
     */
    public final int number;
    /**
     * Holds SpotLinks, a Function0 or the String label depending on variant; the cast in invoke
     * must match what the constructor stored.
     */
    public final Object item;
    public final boolean enabled;
    public final Object callback;
    public final t_2 modifier;

    /**
     * Sets variant 2; the flags argument is not stored, so invoke uses a fixed flag value for this
     * variant.
     */
    public ComposeScopeLambda(int number, String label, boolean enabled, Function0 function0, t_2 modifier, int flags) {
        this.variant = 2;
        this.number = number;
        this.item = label;
        this.enabled = enabled;
        this.callback = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj1, Object obj2) {
        // Only 0, 1 and 2 are ever assigned, one per constructor, so the default branch is reached
        // only for variant 2.
        switch (this.variant) {
            case 0: {
                SpotLinks spotLinks = (SpotLinks) this.item;
                Function1 function1 = (Function1) this.callback;
                s_2 composer = (s_2) obj1;
                ((Integer) obj2).getClass();
                // Example: number 8 becomes 9 before j_2.I receives it.
                int flags = j_2.I(this.number | 1);
                SearchComposeKt.SpotLinkList(spotLinks, function1, this.enabled, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = (Function0) this.item;
                Function0 function02 = (Function0) this.callback;
                s_2 composer = (s_2) obj1;
                ((Integer) obj2).getClass();
                int flags = j_2.I(this.number | 1);
                AppUtils.UpdateDialog(this.enabled, function0, function02, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                String label = (String) this.item;
                Function0 function0 = (Function0) this.callback;
                s_2 composer = (s_2) obj1;
                ((Integer) obj2).getClass();
                // A constant 49 is used here because number carries the value passed to
                // LabeledItem in this variant.
                int flags = j_2.I(49);
                CoroutineUtils.LabeledItem(this.number, label, this.enabled, function0, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 0; the last argument lands in number and serves as the flags.
     */
    public ComposeScopeLambda(SpotLinks spotLinks, Function1 function1, boolean enabled, t_2 modifier, int number) {
        this.variant = 0;
        this.item = spotLinks;
        this.callback = function1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.number = number;
    }

    /**
     * Sets variant 1; the first Function0 goes to item and the second to callback, and invoke
     * passes them to UpdateDialog in that order.
     */
    public ComposeScopeLambda(boolean enabled, Function0 function0, Function0 function02, t_2 modifier, int number) {
        this.variant = 1;
        this.enabled = enabled;
        this.item = function0;
        this.callback = function02;
        this.modifier = modifier;
        this.number = number;
    }
}
