/*
 * Contract for types that store a ListNode; merging defaults to returning null.
 */
package app.state5;

public interface NodeHost {
   void attachNode(ListNode node);

   default ListNode mergeNodes(ListNode previous, ListNode current, ListNode applied) {
      return null;
   }

   ListNode obtainNode();
}
