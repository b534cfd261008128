/*
 * Binds the main screen layout: a fragment container, the bottom navigation view and an included
 * bottom bar wrapped in its own binding. The inflate methods build the tree from the layout
 * resource and pass it to bind. bind finds the three children in order and nests the bottom bar
 * through MainBottomBarBinding.bind. A binding is returned only when all three ids are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.syroza.R;

/**
 * View binding for res/layout/fragment_main.xml: the tab container (a NavHostFragment), the
 * bottom navigation and the included bottom bar.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView mainFragmentContainer;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    /**
     * A nested binding rather than a view, built from the included layout's root found under the
     * bottomBar id.
     */
    @NonNull
    public final MainBottomBarBinding bottomBar;

    private FragmentMainBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView mainFragmentContainer,
            @NonNull BottomNavigationView bottomNavigationView,
            @NonNull MainBottomBarBinding bottomBar) {
        this.rootView = rootView;
        this.mainFragmentContainer = mainFragmentContainer;
        this.bottomNavigationView = bottomNavigationView;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so parent only provides layout params. addView
        // below attaches when requested, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        missingId: {
            id = R.id.mainFragmentContainer;
            FragmentContainerView mainFragmentContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (mainFragmentContainer == null) {
                break missingId;
            }
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            id = R.id.bottomBar;
            // Fetched as a plain View because it is only handed on to MainBottomBarBinding.bind.
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // MainBottomBarBinding.bind runs only after all three ids are found. Any exception it
            // raises passes straight out of this method instead of reaching the message below.
            return new FragmentMainBinding((LinearLayout) rootView, mainFragmentContainer,
                    bottomNavigationView, MainBottomBarBinding.bind(bottomBar));
        }
        // Only a break reaches here. id is the first of mainFragmentContainer,
        // bottomNavigationView or bottomBar that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
