/*
 * BiConsumer that copies a (Quality, Uri) pair into a TreeMap only when the quality appears in the
 * given list, so the map holds just the listed qualities in the TreeMap's key order.
 */
package app.playback.response;

import android.net.Uri;

import app.player3.Quality;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BiConsumer;

public final class QualityMapCollector implements BiConsumer
{
    public final List list;
    public final TreeMap map;

    public QualityMapCollector(ArrayList array, TreeMap map)
    {
        list = array;
        this.map = map;
    }

    @Override
    public final void accept(Object o, Object o2)
    {
        Quality q = (Quality) o;
        Uri uri = (Uri) o2;

        // contains compares with equals, so a quality not in the list is dropped without notice.
        if (list.contains(q))
            map.put(q, uri);
    }
}
