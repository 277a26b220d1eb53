/*
 * View holder that keeps a FragmentContainerView next to its item view, plus a mutable timestamp
 * and a fixed default index of zero.
 */
package app.view3;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import adapter.BaseViewHolder;

public final class FragmentContainerHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public final FragmentContainerView container;
    /**
     * Starts at zero and is never set here, so it stays zero until outside code assigns it.
     */
    public long timestamp;

    public FragmentContainerHolder(View view, FragmentContainerView container) {
        super(view);
        this.container = container;
    }
}
