/*
 * Binder callback stub that receives a list of trigger URIs from the service and hands it to a
 * waiting thread through the shared AtomicReference, which is also the monitor used for the
 * hand-off.
 */
package app.measurement.internal;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisStub extends com.google.android.gms.internal.measurement.x_2 implements AuthResponse {
    public final AtomicReference resultRef;

    public TriggerUrisStub(ServiceComponent appContext, AtomicReference atomicReference) {
        this.resultRef = atomicReference;
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    // Transaction code 2 carries the callback payload.
    @Override // com.google.android.gms.internal.measurement.x_2
    public final boolean P(int i, Parcel parcel, Parcel parcel2) {
        // Other codes are reported as not handled.
        if (i != 2) {
            return false;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(TriggerUri.CREATOR);
        com.google.android.gms.internal.measurement.y_2.d(parcel);
        onTriggerUris(createTypedArrayList);
        return true;
    }

    @Override // measurement.AuthResponse
    public final void onTriggerUris(List list) {
        AtomicReference atomicReference = this.resultRef;
        synchronized (atomicReference) {
            // Setting the value and notifying under the reference's own lock means a thread
            // waiting on that reference is woken only after the list is in place.
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}
