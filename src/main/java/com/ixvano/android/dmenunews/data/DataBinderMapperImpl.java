/*
 * Registers the data-binding mappers this module depends on and resolves bindings for views, but
 * its layout table holds no entries, so getDataBinder never binds a view. mappers returns the
 * base-adapter, allox, analytics and domain mappers in that order.
 */
package com.ixvano.android.dmenunews.data;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvano.android.dmenunews.R;

import databinding.DataBinderMapper;
import databinding.DataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> mappers() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvano.android.dmenunews.allox.DataBinderMapperImpl());
        result.add(new com.ixvano.android.dmenunews.analytics.DataBinderMapperImpl());
        result.add(new com.ixvano.android.dmenunews.domain.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final DataBinding getDataBinder(View view) {
        // SparseIntArray.get returns 0 for a missing key, and the empty table makes this 0, so the
        // tag check is skipped and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_main);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
