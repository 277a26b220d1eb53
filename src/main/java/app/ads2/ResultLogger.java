/*
 * A Consumer that logs how an AdView2 call turned out, together with the params map it was given.
 * The mode chosen at construction decides how the accepted value is read. Mode 0 ignores the value
 * and logs a verbose success line. Any other mode casts the value to BridgeError and logs its code
 * and message, but only while AppUtils.loggingEnabled is set.
 */
package app.ads2;

import app.bridge.BridgeError;
import app.ui.common.ConsumerAdapter;
import app.util3.AppUtils;

import java.util.HashMap;
import java.util.function.Consumer;

public final class ResultLogger implements Consumer {
    public final int mode;
    public final AdView2 adView;
    public final HashMap params;

    public ResultLogger(AdView2 adView2, HashMap hashMap, int i) {
        this.mode = i;
        this.adView = adView2;
        this.params = hashMap;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.mode;
        AdView2 adView2 = this.adView;
        switch (i) {
            case 0:
                // Dereferences the view, so a null adView throws NullPointerException here even
                // though only the class name is logged.
                adView2.getClass();
                AppUtils.logVerbose(AdView2.class.getSimpleName() + " success! prm=" + this.params);
                return;
            default:
                // In any mode other than 0, a value that is not a BridgeError fails here with
                // ClassCastException.
                BridgeError bridgeError = (BridgeError) obj;
                adView2.getClass();
                String[] messages = {AdView2.class.getSimpleName() + " error! " + bridgeError.code + " " + bridgeError.message + " prm=" + this.params};
                if (AppUtils.loggingEnabled) {
                    AppUtils.log(4, new ConsumerAdapter(6), messages);
                }
                return;
        }
    }
}
