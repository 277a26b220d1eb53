/*
 * Runnable that, on each run, stops a scheduled executor once the supplied condition returns true
 * or, if a timeout is set, once that much time has passed since startTime. Stopping removes the
 * executor from the tracker's executors list and calls shutdownNow; timeoutAction runs first only
 * when the condition was still false.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorShutdownTask implements Runnable {
   public final DispatcherBuilder tracker;
   public final Supplier condition;
   public final ScheduledExecutorService executor;
   /**
    * Null means no timeout, so only the condition can stop the executor.
    */
   public final Long timeoutMillis;
   public final long startTime;
   public final Runnable timeoutAction;

   public ExecutorShutdownTask(DispatcherBuilder tracker, Supplier condition, ScheduledExecutorService executor, Long timeoutMillis, long startTime, Runnable timeoutAction) {
      this.tracker = tracker;
      this.condition = condition;
      this.executor = executor;
      this.timeoutMillis = timeoutMillis;
      this.startTime = startTime;
      this.timeoutAction = timeoutAction;
   }

   public void run() {
      ArrayList executors = this.tracker.executors;
      // The supplier must return a non-null Boolean; it is evaluated on every run, before the
      // timeout check.
      boolean done = (Boolean)this.condition.get();
      // shut down once the condition holds or the timeout has passed
      if (done || this.timeoutMillis != null && System.currentTimeMillis() - this.startTime >= this.timeoutMillis.longValue()) {
         // Example: startTime 1000, timeout 500, now 1600, condition false: 600 >= 500, so
         // timeoutAction runs, then shutdown.
         if (!done) {
            this.timeoutAction.run();
         }

         executors.remove(this.executor);
         this.executor.shutdownNow();
      }
   }
}
