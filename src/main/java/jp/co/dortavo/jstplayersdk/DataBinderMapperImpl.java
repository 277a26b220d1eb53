/*
 * Data binding mapper that builds no bindings. b(View) returns null, throwing only for an untagged
 * view when activity_main has a positive entry in layoutTagIds, and a() lists the base adapters
 * mapper as the sole other mapper.
 */
package jp.co.dortavo.jstplayersdk;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvano.android.dmenunews.R;

import g5.a_2;
import g5.e_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
    /**
     * Starts empty, and SparseIntArray.get returns 0 for a missing key, so the tag check in b
     * stays off until activity_main is given a positive value.
     */
    public static final SparseIntArray layoutTagIds = new SparseIntArray(0);

    @Override
    public final e_2 b(View view) {
        if ((layoutTagIds.get(R.layout.activity_main) > 0)
                && (view.getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List a() {
        ArrayList result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
