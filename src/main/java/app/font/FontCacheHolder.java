package app.font;

import caches.SizedCache;

import collection.PropertySet;
import collection.TableDefaults;

import com.google.android.gms.internal.pal.k4_2;

/**
 * All setup runs once in the static initializer, on first access to cache.
 */
public abstract class FontCacheHolder {
   public static final k4_2 cache;

   static {
      cache = new k4_2(20);
      new SizedCache(16);
      // read so that the table defaults are initialized
      long[] emptyTable = TableDefaults.EMPTY;
      new PropertySet();
   }
}
