/*
 * Provides one predicate that tests an object against a stored string. The kind fixed at
 * construction picks the expected type and the fields compared. Kinds 1 and 2 compare numeric
 * status codes, kinds 0 and 4 compare a code or an alternate name, kind 3 compares an auth mode
 * value, and any other kind treats the object as a Quality. Passing an object of the wrong type
 * for the kind fails on the cast.
 */
package app.error;

import app.playback.response.ApiStatusCode;
import app.playback.response.AuthMode;
import app.playback.response.ResponseStatus;
import app.player3.PlayerError;
import app.player3.Quality;

import java.util.Arrays;
import java.util.function.Predicate;

public final class ErrorFilter implements Predicate {
    public final String value;
    public final int kind;

    public ErrorFilter(final String s, final int kind) {
        this.kind = kind;
        this.value = s;
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            case 2: {
                // Parses the value again on each call, so a non-numeric value throws
                // NumberFormatException here and in kind 1.
                return ((ApiStatusCode) o).code == Integer.parseInt(this.value);
            }
            case 1: {
                return ((ResponseStatus) o).code == Integer.parseInt(this.value);
            }
            case 0: {
                final AdErrorCode adErrorCode = (AdErrorCode) o;
                final String value = this.value;
                // The null check keeps codes without a symbolic name, such as P0201, matchable
                // only by their code string.
                return adErrorCode.code.equals(value) || (adErrorCode.errorName != null && adErrorCode.errorName.equals(value));
            }
            case 3: {
                return ((AuthMode) o).value.equals(this.value);
            }
            case 4: {
                final PlayerError playerError = (PlayerError) o;
                final String value2 = this.value;
                return playerError.code.equals(value2) || (playerError.altCode != null && playerError.altCode.equals(value2));
            }
            default: {
                final Quality quality = (Quality) o;
                final String value3 = this.value;
                // Matches on the enum name, on level printed as decimal text, or on any
                // comma-separated piece of apiName or label. Pieces are not trimmed, so for a
                // label of "a, b" only " b" matches the second piece.
                return quality.name().equals(value3) || String.valueOf(quality.level).equals(value3) || Arrays.asList(quality.apiName.split(",")).contains(value3) || Arrays.asList(quality.label.split(",")).contains(value3);
            }
        }
    }
}
