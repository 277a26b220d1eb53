/*
 * Abstract linked node holding a long and a node reference; subclasses define copying and linking.
 */
package app.state5;

public abstract class ListNode {
   public long next;
   public ListNode value;

   public ListNode(long next) {
      this.next = next;
   }

   public abstract ListNode copyWithValue(long next);

   public abstract void setNext(ListNode node);
}
