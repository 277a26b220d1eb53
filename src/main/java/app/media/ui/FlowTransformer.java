/*
 * Chains a PrefetchCollector in front of the downstream collector and hands it to the upstream
 * flow. The PrefetchCollector carries the captured scope, count and state. Kind 0 gives the
 * PrefetchCollector mode 0, and every other kind gives it mode 1.
 */
package app.media.ui;

import app.state.y2_2;

import kotlin.Unit;

public final class FlowTransformer implements a70.i_2 {
   public final int kind;
   public final a70.i_2 upstream;
   public final s8.b_2 scope;
   public final int count;
   public final y2_2 state;

   public FlowTransformer(a70.i_2 upstream, s8.b_2 scope, int count, y2_2 state, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.scope = scope;
      this.count = count;
      this.state = state;
   }

   @Override
   public final Object b(a70.j_2 collector, m30.a_2 continuation) {
      FlowCollectorAdapter adapter;
      y2_2 state;
      s8.b_2 scope;
      int count;
      Object result;
      switch(this.kind) {
      case 0:
         // The upstream must be a FlowCollectorAdapter, or the cast throws ClassCastException. A
         // FlowTransformer built over any other a70.i_2 fails on its first collection.
         adapter = (FlowCollectorAdapter)this.upstream;
         state = this.state;
         scope = this.scope;
         count = this.count;
         result = adapter.b(new PrefetchCollector(collector, scope, count, state, 0), continuation);
         // Results other than COROUTINE_SUSPENDED become Unit.INSTANCE, so the upstream's return
         // value never reaches the caller.
         if (result != n30.a_2.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }

         return result;
      default:
         adapter = (FlowCollectorAdapter)this.upstream;
         state = this.state;
         scope = this.scope;
         count = this.count;
         result = adapter.b(new PrefetchCollector(collector, scope, count, state, 1), continuation);
         if (result != n30.a_2.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }

         return result;
      }
   }
}
