/*
 * Binder callback stub that receives upload batches from the service, logs how many arrived
 * through the owning AppMeasurement's logger, and publishes them to a waiting thread through the
 * shared AtomicReference, which also serves as the monitor.
 */
package app.measurement.internal;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesStub extends com.google.android.gms.internal.measurement.x_2 implements ConfigHolder {
    public final AtomicReference resultRef;
    public final ServiceComponent appContext;

    public UploadBatchesStub(ServiceComponent appContext, AtomicReference atomicReference) {
        this.resultRef = atomicReference;
        this.appContext = appContext;
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    // Transaction code 2 carries the callback payload.
    @Override // com.google.android.gms.internal.measurement.x_2
    public final boolean P(int i, Parcel parcel, Parcel parcel2) {
        // Other codes are reported as not handled.
        if (i != 2) {
            return false;
        }
        SpanStyleSet spanStyleSet = (SpanStyleSet) com.google.android.gms.internal.measurement.y_2.a(parcel, SpanStyleSet.CREATOR);
        com.google.android.gms.internal.measurement.y_2.d(parcel);
        onUploadBatches(spanStyleSet);
        return true;
    }

    @Override // measurement.ConfigHolder
    public final void onUploadBatches(SpanStyleSet spanStyleSet) {
        AtomicReference atomicReference = this.resultRef;
        synchronized (atomicReference) {
            // appContext.owner is cast to AppMeasurement, so an owner of any other type fails with
            // ClassCastException.
            ConfigResponse configResponse = ((AppMeasurement) this.appContext.owner).logger;
            AppMeasurement.requireInitialized(configResponse);
            configResponse.serviceLog.log(spanStyleSet.batches.size(), "[sgtm] Got upload batches from service. count");
            // The count is logged before the value is set, so waiting threads are notified only
            // after logging; the set and notifyAll share the reference's lock.
            atomicReference.set(spanStyleSet);
            atomicReference.notifyAll();
        }
    }
}
