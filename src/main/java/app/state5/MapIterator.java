/*
 * Walks the entries of a ClassifyTextContinuation map through a wrapped entry iterator, returning
 * whole entries in mode 0, keys in mode 1 and values in any other mode. One entry of lookahead
 * sits in upcoming and the entry last returned sits in current, so the constructor runs advance
 * once before hasNext can report anything. remove deletes current from the map after comparing the
 * map's modification count with the captured one, then re-reads the count so the iterator's own
 * removals do not trip the next check.
 */
package app.state5;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

import y30.MutableIteratorMarker;

public final class MapIterator implements Iterator, MutableIteratorMarker {
   public final ClassifyTextContinuation map;
   public Map.Entry current;
   public Map.Entry upcoming;
   public int expectedModCount;
   public final Iterator iterator;
   public final int mode;

   public MapIterator(ClassifyTextContinuation map, Iterator iterator, int mode) {
      this.mode = mode;
      this.map = map;
      this.iterator = iterator;
      this.expectedModCount = map.readRecord().modCount;
      this.advance();
   }

   /**
    * Shifts the window by one: upcoming becomes current, and the next wrapped entry, or null at
    * the end, becomes upcoming.
    */
   public final void advance() {
      this.current = this.upcoming;
      Iterator source = this.iterator;
      Map.Entry entry;
      if (source.hasNext()) {
         entry = (Map.Entry)source.next();
      } else {
         entry = null;
      }

      this.upcoming = entry;
   }

   public final boolean hasNext() {
      boolean result;
      if (this.upcoming != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object next() {
      switch(this.mode) {
      case 0:
         this.advance();
         if (this.current == null) {
            throw new IllegalStateException();
         }

         return new MapEntry(this);
      case 1:
         Map.Entry keyEntry = this.upcoming;
         if (keyEntry == null) {
            throw new IllegalStateException();
         }

         this.advance();
         return keyEntry.getKey();
      default:
         Map.Entry valueEntry = this.upcoming;
         if (valueEntry == null) {
            throw new IllegalStateException();
         }

         this.advance();
         return valueEntry.getValue();
      }
   }

   public final void remove() {
      ClassifyTextContinuation target = this.map;
      if (target.readRecord().modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      }

      // current is cleared after removal, so calling remove twice without a next in between throws
      // IllegalStateException.
      Map.Entry entry = this.current;
      if (entry != null) {
         target.remove(entry.getKey());
         this.current = null;
         Unit unit = Unit.INSTANCE;
         this.expectedModCount = target.readRecord().modCount;
      } else {
         throw new IllegalStateException();
      }
   }
}
