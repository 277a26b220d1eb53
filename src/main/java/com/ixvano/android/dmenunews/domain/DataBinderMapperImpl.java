/*
 * Lists the data-binding mappers the domain module depends on and resolves view bindings, which
 * here always yields null because the layout table is empty.
 */
package com.ixvano.android.dmenunews.domain;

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
        // Holds only three mappers: unlike the data module's list, this one does not include the
        // domain mapper itself.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvano.android.dmenunews.allox.DataBinderMapperImpl());
        result.add(new com.ixvano.android.dmenunews.analytics.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final DataBinding getDataBinder(View view) {
        // The empty table makes get return 0, so the view's tag is never read.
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
