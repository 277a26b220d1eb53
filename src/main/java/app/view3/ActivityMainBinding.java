/*
 * Inflates activity_main and finds its fragment container, returning both in one object. The
 * one-argument inflate uses no parent, while the three-argument one may add the root to the parent
 * itself.
 */
package app.view3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.ixvano.android.dmenunews.R;

/**
 * Binding of layout activity_main: its root and the fragment container holding the nav host.
 */
public final class ActivityMainBinding {
    private final View rootView;

    public final FragmentContainerView fragmentContainerView;

    private ActivityMainBinding(View rootView, FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach set to false so that the inflated view comes back
        // rather than the parent. When asked, it is added afterwards, and that step needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityMainBinding(root, root.findViewById(R.id.fragment_container_view));
    }
}
