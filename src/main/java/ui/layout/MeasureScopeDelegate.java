/*
 * Measure scope backed by a LayoutNode: every density, unit-conversion and layout call forwards to
 * the node's density scope captured at construction, while subcompose keeps the node's
 * approach-pass slot bookkeeping. subcompose reuses a slot's measurables when its node sits before
 * currentIndex among the root's children. Otherwise it records the slot id at
 * currentApproachIndex, composes a node or moves an existing one into the approach map, and
 * returns that node's child measure delegates, each marked as requested. layout is
 * layoutWithRulers with no rulers.
 */
package ui.layout;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.KeyboardRequestQueue;
import l1.VectorListView;

import u2.ErrorReporter;

import v3.LayoutDirection;

import w.PropertySet;

import x2.AutofillNode;
import x2.MeasureDelegate;

public final class MeasureScopeDelegate implements DensityScope, MeasureScope {
   public final LayoutNode node;
   public final NodeDensityScope scope;

   /**
    * node.S is read once here, so a later reassignment of that field is not seen by this delegate.
    */
   public MeasureScopeDelegate(LayoutNode node) {
      this.node = node;
      this.scope = node.S;
   }

   public final long dpToSp(float value) {
      return this.scope.dpToSp(value);
   }

   public final float intPxToDp(int value) {
      return this.scope.intPxToDp(value);
   }

   /**
    * Divides by the density instead of forwarding, so 30 px at density 3 gives 10 dp.
    */
   public final float pxToDp(float value) {
      return value / this.scope.getDensity();
   }

   public final float getFontScale() {
      return this.scope.fontScale;
   }

   public final boolean isLookingAhead() {
      return this.scope.isLookingAhead();
   }

   public final float getDensity() {
      return this.scope.density;
   }

   /**
    * Example: at density 2.5, 4 dp becomes 10 px.
    */
   public final float dpToPx(float value) {
      return this.scope.getDensity() * value;
   }

   public final LayoutDirection getLayoutDirection() {
      return this.scope.layoutDirection;
   }

   public final int roundSpToPx(long value) {
      return this.scope.roundSpToPx(value);
   }

   public final List subcompose(Object slotId, Function2 content) {
      LayoutNode state = this.node;
      AutofillNode root = state.root;
      PropertySet slotIdToNode = state.slotIdToNode;
      AutofillNode existing = (AutofillNode)slotIdToNode.get(slotId);
      // A slot already composed in the main pass and positioned before currentIndex is reused
      // without touching any approach bookkeeping.
      if (existing != null && ((KeyboardRequestQueue)((VectorListView)root.getChildren()).vector).indexOf(existing) < state.currentIndex) {
         return existing.getChildMeasurables();
      } else {
         PropertySet approachHandles = state.approachHandles;
         PropertySet approachSlotIdToNode = state.approachSlotIdToNode;
         KeyboardRequestQueue slotIds = state.approachComposedSlotIds;
         // The approach index may equal the list size, which appends, but must not exceed it; an
         // index beyond the size is passed to ErrorReporter.
         if (slotIds.size < state.currentApproachIndex) {
            ErrorReporter.reportError("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
         }

         AutofillNode slotNode = (AutofillNode)slotIdToNode.get(slotId);
         int slotCount = slotIds.size;
         int approachIndex = state.currentApproachIndex;
         int index = 0;
         // At the end of the list the slot id is appended; otherwise the id already stored at that
         // index is overwritten. Example: with 3 ids and index 1, the second id is replaced.
         if (slotCount == approachIndex) {
            slotIds.add(slotId);
         } else {
            Object[] slots = slotIds.content;
            Object previous = slots[approachIndex];
            slots[approachIndex] = slotId;
         }

         ++state.currentApproachIndex;
         boolean approachComposed = approachSlotIdToNode.containsKey(slotId);
         // No node exists for this slot in either map, so a fresh one is composed and an approach
         // handle is registered for it.
         if (!approachComposed && slotNode == null) {
            state.subcomposeSlot(slotId, content, false);
            approachHandles.put(slotId, state.createApproachHandle(slotId));
         } else {
            // A main-pass node exists but was never approach-composed: it is moved from its index
            // to the children count, the move is counted, and the node passes from the main map to
            // the approach map.
            if (!approachComposed && slotNode != null) {
               KeyboardRequestQueue children = (KeyboardRequestQueue)((VectorListView)root.getChildren()).vector;
               int from = children.indexOf(slotNode);
               int to = children.size;
               state.moveNode(from, to);
               ++state.approachMovedCount;
               slotIdToNode.remove(slotId);
               approachSlotIdToNode.put(slotId, slotNode);
               approachHandles.put(slotId, state.createApproachHandle(slotId));
               if (root.isAttached()) {
                  state.checkConsistency();
               }
            }

            AutofillNode approachNode = (AutofillNode)approachSlotIdToNode.get(slotId);
            ConfigHolder nodeState;
            if (approachNode != null) {
               nodeState = (ConfigHolder)state.nodeToNodeState.get(approachNode);
            } else {
               nodeState = null;
            }

            // An existing approach node is recomposed only when its state has forceRecompose set.
            if (nodeState != null && nodeState.forceRecompose) {
               state.subcomposeNode(approachNode, slotId, false, content);
            }
         }

         AutofillNode composedNode = (AutofillNode)approachSlotIdToNode.get(slotId);
         if (composedNode != null) {
            // Without an approach node for the slot, the result is an empty list.
            List delegates = composedNode.layoutDelegate.measurePassDelegate.childDelegates();
            int count = delegates.size();

            while(index < count) {
               ((MeasureDelegate)delegates.get(index)).tracker.requested = true;
               ++index;
            }

            return delegates;
         } else {
            return EmptyList.INSTANCE;
         }
      }
   }

   public final MeasureResult layoutWithRulers(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock) {
      return this.scope.layoutWithRulers(width, height, alignmentLines, rulers, placementBlock);
   }

   public final long pxToSp(float value) {
      return this.scope.pxToSp(value);
   }

   public final long dpSizeToSize(long value) {
      return this.scope.dpSizeToSize(value);
   }

   public final int roundDpToPx(float value) {
      return this.scope.roundDpToPx(value);
   }

   public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
      // Passes a null rulers function.
      return this.scope.layoutWithRulers(width, height, alignmentLines, (Function1)null, placementBlock);
   }

   public final float spToDp(long value) {
      return this.scope.spToDp(value);
   }

   public final long sizeToDpSize(long value) {
      return this.scope.sizeToDpSize(value);
   }

   public final float spToPx(long value) {
      return this.scope.spToPx(value);
   }
}
