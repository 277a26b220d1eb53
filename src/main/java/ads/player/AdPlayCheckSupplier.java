/*
 * Checks the session's ad overlay before running a task and posts the task to the Handler, either
 * directly or wrapped in a TaskRunner with the session.
 */
package ads.player;

import app.dispatch2.TaskRunner;

import android.os.Handler;

import java.util.function.Supplier;

import ad.AdSession;
import ads.overlay.AdOverlayController;

public final class AdPlayCheckSupplier implements Supplier {
    public final AdSession player;
    public final Handler handler;
    public final Runnable task;

    public AdPlayCheckSupplier(AdSession player, Handler handler, Runnable task) {
        this.player = player;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final Object get() {
        AdSession ads4player = this.player;
        AdOverlayController imaVast = ads4player.overlay;
        boolean initialized = imaVast != null && imaVast.initialized;
        int outcome = 0;
        // A released overlay takes precedence even when it is also initialized.
        if (imaVast != null && imaVast.released) {
            outcome = 1;
        }
        Handler handler = this.handler;
        Runnable task = this.task;
        // A released overlay runs the task at once; an initialized one goes through the session first
        if (imaVast != null && outcome != 0) {
            handler.post(task);
        } else if (imaVast != null && initialized) {
            handler.post(new TaskRunner(16, ads4player, task));
        }
        // Returns whether the overlay was initialized. With no overlay nothing is posted and false
        // is returned, and a released but uninitialized overlay still posts the task yet returns
        // false.
        return Boolean.valueOf(initialized);
    }
}
