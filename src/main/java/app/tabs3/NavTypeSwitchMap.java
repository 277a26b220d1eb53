/*
 * Fills two int tables once, at class load, each sized to its enum's constant count; entries that
 * are never written stay 0. The indices are fixed numbers rather than ordinal() calls, so
 * DisplayType needs at least two constants and NavigationType at least five. With fewer constants,
 * the write throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not take.
 */
package app.tabs3;

import model.DisplayType;
import model.DisplayTypeCompanion;
import model.NavigationType;
import model.NavigationTypeCompanion;

// Enum ordinal tables for switch statements; a constant missing at runtime is skipped.
public abstract class NavTypeSwitchMap {
    /**
     * Indexed by DisplayType ordinal: ordinal 1 maps to 1, ordinal 0 to 2, and any other ordinal
     * to 0.
     */
    public static final int[] $SwitchMap$model$DisplayType;

    /** Indexed by NavigationType ordinal, with the same meaning as the DisplayType table. */
    public static final int[] $SwitchMap$model$NavigationType;

    static {
        int[] displayMap = new int[DisplayType.values().length];
        try {
            displayMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            DisplayTypeCompanion companion = DisplayType.Companion;
            displayMap[0] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$model$DisplayType = displayMap;
        int[] navigationMap = new int[NavigationType.values().length];
        try {
            // NavigationType ordinals 0 through 4 map to 1 through 5, one more than the ordinal;
            // for example, ordinal 3 maps to 4.
            navigationMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            NavigationTypeCompanion companion = NavigationType.Companion;
            navigationMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            NavigationTypeCompanion companion = NavigationType.Companion;
            navigationMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            NavigationTypeCompanion companion = NavigationType.Companion;
            navigationMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            NavigationTypeCompanion companion = NavigationType.Companion;
            navigationMap[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$model$NavigationType = navigationMap;
    }
}
