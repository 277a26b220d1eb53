/*
 * Stores the progress of MarketingRepository.preloadByCategoryId between suspensions. The public
 * fields hold a list, key, value, iterator, current element, timestamp and category list that the
 * method can read back, since q re-enters it with null and 0L in place of its real arguments.
 */
package app.content;

import java.util.Iterator;
import java.util.List;

public final class BatchLoadContinuation extends o30.c_2 {

    public List loadedItems;

    public MarketingRepository savedRepository;

    public Object savedKey;

    public Object savedValue;

    public Iterator iterator;

    public Object current;

    public Object result;

    public int label;

    public long timestamp;

    public List categoryList;

    public final MarketingRepository repository;

    public BatchLoadContinuation(MarketingRepository marketingRepository, o30.c_2 continuation) {
        super(continuation);
        this.repository = marketingRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objPreloadByCategoryId = this.repository.preloadByCategoryId(null, 0L, null, null, this);
        // A suspension marker passes through unchanged; any finished value is wrapped in i30.r_2.
        return objPreloadByCategoryId == n30.a_2.COROUTINE_SUSPENDED ? objPreloadByCategoryId : new i30.r_2(objPreloadByCategoryId);
    }
}
