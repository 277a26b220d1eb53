/*
 * Error type with a fixed message naming an internal SDK error.
 */
package errors;

import com.google.android.gms.internal.measurement.y3_2;

public final class AmazonSdkInternalError extends y3_2 {
    @Override
    public final String getMessage() {
        return "Amazon Sdk internal error";
    }
}
