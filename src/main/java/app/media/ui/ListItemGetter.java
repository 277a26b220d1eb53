/*
 * Every kind does the same work. It unboxes the argument to an int, calls items.get with it, and
 * returns null whatever the element is. A non-Number argument throws ClassCastException, and null
 * throws NullPointerException. An index outside the list makes get throw
 * IndexOutOfBoundsException. So although the result is always null, an invalid index still fails
 * here.
 */
package app.media.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
   public final int kind;
   public final List items;

   public ListItemGetter(int kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         this.items.get(((Number)value).intValue());
         return null;
      case 1:
         this.items.get(((Number)value).intValue());
         return null;
      case 2:
         this.items.get(((Number)value).intValue());
         return null;
      case 3:
         this.items.get(((Number)value).intValue());
         return null;
      case 4:
         this.items.get(((Number)value).intValue());
         return null;
      case 5:
         this.items.get(((Number)value).intValue());
         return null;
      case 6:
         this.items.get(((Number)value).intValue());
         return null;
      case 7:
         this.items.get(((Number)value).intValue());
         return null;
      case 8:
         this.items.get(((Number)value).intValue());
         return null;
      case 9:
         this.items.get(((Number)value).intValue());
         return null;
      default:
         this.items.get(((Number)value).intValue());
         return null;
      }
   }
}
