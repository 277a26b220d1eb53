/*
 * Error with a fixed message for a RequestParam that failed to encode; its instances hold no
 * state.
 */
package errors;

import com.google.android.gms.internal.measurement.a4_2;

public final class RequestParamEncodeError extends a4_2 {
    @Override
    public final String getMessage() {
        // Result is unused.
        AdUnitKey adUnitKey = AdUnitKey.AD_UNIT_ID;
        return "fail to encode RequestParam at request.";
    }
}
