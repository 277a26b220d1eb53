/*
 * Fills, at class load, an int table indexed by LoadState position with case numbers 1 to 10 and
 * stores it in LOAD_STATE_SWITCH_MAP; a two-slot table for Option is then filled the same way.
 */
package quanonex;

import loading.LoadState;
import option.Option;
import optiontype.OptionType;

/**
 * Ordinal lookup table for switch statements over {@link LoadState}.
 */
public abstract class LoadStateSwitchMap {

    public static final int[] LOAD_STATE_SWITCH_MAP;

    static {
        // Index 9 below needs at least ten LoadState constants; only NoSuchFieldError is caught,
        // so a shorter enum makes the static block throw.
        int[] states = new int[LoadState.values().length];
        // A NoSuchFieldError from reading a constant leaves only its own slot at 0. Example:
        // position 5 becomes case 1 and position 3 case 9.
        try {
            states[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[8] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[3] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.READY;
            states[9] = 10;
        } catch (NoSuchFieldError e) {}
        LOAD_STATE_SWITCH_MAP = states;
        // This table is built but not kept.
        int[] options = new int[Option.values().length];
        // Option needs at least two constants for indices 0 and 1 to fit.
        try {
            options[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OptionType second = Option.SECOND;
            options[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
