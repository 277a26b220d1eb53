/*
 * Holds the paused state of AdBannerCleaner.removeEntriesFor while it walks a map; on resume it
 * stores the result in value, sets label's sign bit and calls removeEntriesFor again with null and
 * itself.
 */
package ad2;

import app.badge.flow.f1_2;

import ca.AdDisplayId;

import display.keys.AdvertisementCacheKey;

import java.util.Iterator;
import java.util.Map;

import o30.ContinuationImpl;

public final class MapIteratorContinuation
extends ContinuationImpl {
    /**
     * These slots are not set here; they let removeEntriesFor keep its map, iterator, entry and
     * keys across a suspension.
     */
    public Object entry;
    public Map map;
    public Iterator iterator;
    public AdvertisementCacheKey cacheKey;
    public Object value;
    public int label;
    public AdDisplayId adDisplayId;
    public f1_2 flow;
    public final AdBannerCleaner owner;

    public MapIteratorContinuation(AdBannerCleaner adBannerCleaner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = adBannerCleaner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeEntriesFor(null, this);
    }
}
