/*
 * Error with a fixed message for a failed DeliveryResponse decode; its instances hold no state.
 */
package errors;

import com.google.android.gms.internal.measurement.h4_2;

public final class DeliveryResponseDecodeError extends h4_2 {
    @Override
    public final String getMessage() {
        // Result is unused.
        AdUnitKey adUnitKey = AdUnitKey.AD_UNIT_ID;
        return "fail to decode DeliveryResponse at response.";
    }
}
