/*
 * Binds the main activity layout. A static table maps the activity_main resource to a local id,
 * and getDataBinder checks the root view's tag, collects its fragment container and builds a
 * FragmentContainerHolder. It then stores that holder on the view and schedules a first rebind.
 * mappers lists the four dependency mappers.
 */
package com.ixvano.android.dmenunews.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.view3.FragmentContainerHolder;

import com.ixvano.android.dmenunews.R;

import databinding.DataBinderMapper;
import databinding.DataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nonzero because SparseIntArray.get returns 0 for a missing key, which the code treats as no
     * layout.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    }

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
        // The lookup always uses activity_main rather than anything read from the view, so it
        // yields 1.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_main);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // The root must carry exactly this tag string; any other tag throws
                    // IllegalArgumentException, and a null tag was already rejected above.
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    Object[] views = new Object[1];
                    // mapBindings is expected to put the fragment container in the single slot,
                    // which the next line casts.
                    DataBinding.mapBindings(view, views, true);
                    FragmentContainerView fragmentContainer = (FragmentContainerView) views[0];
                    FragmentContainerHolder binding = new FragmentContainerHolder(view, fragmentContainer);
                    binding.dirtyFlags = -1L;
                    binding.fragmentContainer.setTag(null);
                    // The binding is stored on the root under R.id.dataBinding before the dirty
                    // mark and the rebind request below.
                    view.setTag(R.id.dataBinding, binding);
                    // mark the binding dirty so the first rebind applies everything
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
            }
        }
        return null;
    }
}
