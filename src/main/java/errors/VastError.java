/*
 * Error that keeps a VAST error code string and appends it to its message; a null code appears as
 * the text null.
 */
package errors;

import com.google.android.gms.internal.measurement.h4_2;

public final class VastError extends h4_2 {
    public final String vastCode;

    public VastError(String vastCode) {
        this.vastCode = vastCode;
    }

    @Override
    public final String getMessage() {
        return "VAST Error occurred, code is " + vastCode;
    }
}
