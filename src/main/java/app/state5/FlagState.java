package app.state5;

import java.util.concurrent.atomic.AtomicInteger;

import r1.AtomicFlags;

public abstract class FlagState implements NodeHost {
   public final AtomicFlags flags = new AtomicFlags(0);

   /**
    * True when any bit of flag is set, not only when all are.
    */
   public final boolean hasFlag(int flag) {
      boolean result;
      if ((flag & this.flags.get()) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   // Atomically ors in the flag bits; stops as soon as any of them is already set.
   public final void setFlag(int flag) {
      AtomicInteger target;
      int current;
      // Loops only when compareAndSet loses a race. With a multi-bit flag, one already-set bit
      // leaves the other bits unset.
      do {
         target = this.flags;
         current = target.get();
      } while ((current & flag) == 0 && !target.compareAndSet(current, current | flag));
   }
}
