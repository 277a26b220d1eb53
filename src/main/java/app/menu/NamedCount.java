/*
 * Name and count pair with value equality over both fields.
 */
package app.menu;

public final class NamedCount {
   public final String name;
   public final int count;

   public NamedCount(String name, int count) {
      this.name = name;
      this.count = count;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && NamedCount.class == other.getClass()) {
         NamedCount named = (NamedCount)other;
         // Both ints widen to double exactly, so this matches plain int equality: 3 and 3 are
         // equal, 3 and 4 are not.
         return (double)this.count == (double)named.count && this.name.equals(named.name);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Example: name null and count 5 gives 31 * 0 + 5 = 5.
      return 31 * (this.name == null ? 0 : this.name.hashCode()) + this.count;
   }
}
