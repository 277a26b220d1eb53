/*
 * Fills, at class load, two int tables indexed by enum position, first for DisplayMode and then
 * for LoadState, each slot taking a 1-based case number while unassigned slots stay 0.
 */
package quanonex;

import display.DisplayMode;
import loading.LoadState;

/**
 * Ordinal lookup tables for switch statements over {@link DisplayMode} and
 * {@link LoadState}.
 */
public abstract class DisplayModeSwitchMap {

    // Holds the LoadState table; the DisplayMode table built first is not kept.
    public static final int[] DISPLAY_MODE_SWITCH_MAP;

    static {
        // Sized by the DisplayMode count, so slots 0 to 3 need at least four constants; only
        // NoSuchFieldError is caught, so a shorter enum makes the static block throw.
        int[] modes = new int[DisplayMode.values().length];
        // Each assignment has its own try, so a NoSuchFieldError from reading a constant leaves
        // only that slot at 0.
        try {
            modes[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayMode mode = DisplayMode.VISIBLE_PAUSE;
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayMode mode = DisplayMode.VISIBLE_PAUSE;
            modes[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayMode mode = DisplayMode.VISIBLE_PAUSE;
            modes[2] = 4;
        } catch (NoSuchFieldError e) {}
        // Example: position 5 maps to case 2 and position 0 to case 5; index 8 needs at least nine
        // LoadState constants.
        int[] states = new int[LoadState.values().length];
        try {
            states[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[8] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[4] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[2] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[7] = 9;
        } catch (NoSuchFieldError e) {}
        DISPLAY_MODE_SWITCH_MAP = states;
    }
}
