/*
 * Collects from source through an IndexedFlowAdapter that wraps the given collector and count.
 * Kind 0 builds the adapter with mode 0, and every other kind uses mode 2.
 */
package app.media.ui;

import kotlin.Unit;

public final class FlowCollectorAdapter implements a70.i_2 {
   public final int kind;
   public final a70.l source;
   public final int count;

   public FlowCollectorAdapter(a70.l source, int count, int kind) {
      this.kind = kind;
      this.source = source;
      this.count = count;
   }

   @Override
   public final Object b(a70.j_2 collector, m30.a_2 continuation) {
      Object result;
      switch(this.kind) {
      case 0:
         IndexedFlowAdapter adapter = new IndexedFlowAdapter(collector, this.count, 0);
         result = this.source.b(adapter, continuation);
         // Any result other than the COROUTINE_SUSPENDED marker is replaced with Unit.INSTANCE.
         // Callers therefore see either suspension or plain completion, never the source's own
         // return value.
         if (result != n30.a_2.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }

         return result;
      default:
         IndexedFlowAdapter otherAdapter = new IndexedFlowAdapter(collector, this.count, 2);
         result = this.source.b(otherAdapter, continuation);
         if (result != n30.a_2.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }

         return result;
      }
   }
}
