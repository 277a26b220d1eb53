/*
 * Pairs a Uri with a text label, with value equality.
 */
package app.menu;

import android.net.Uri;

import java.util.Objects;

public final class LabeledUri {
   public final String label;
   public final Uri uri;

   /**
    * The uri argument comes first, opposite to the field order.
    */
   public LabeledUri(Uri uri, String label) {
      this.label = label;
      this.uri = uri;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && LabeledUri.class == other.getClass()) {
         LabeledUri labeled = (LabeledUri)other;
         return this.label.equals(labeled.label) && this.uri.equals(labeled.uri);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Objects.hash(new Object[]{this.label, this.uri});
   }
}
