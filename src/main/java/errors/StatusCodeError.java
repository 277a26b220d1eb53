/*
 * Error that keeps the rejected status code and puts it in its message; for example, 404 gives
 * text ending in "status code is 404".
 */
package errors;

import com.google.android.gms.internal.measurement.h4_2;

public final class StatusCodeError extends h4_2 {
    public final int statusCode;

    public StatusCodeError(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final String getMessage() {
        return "Status code is not 200 or 204. status code is " + statusCode;
    }
}
