/*
 * Gives the voice tutorial layout typed access to its pager, its three controls and its
 * explanation bubble. The inflate overloads build the tree from the layout resource and pass it to
 * bind. bind resolves six ids in a fixed order and stops at the first missing one with an
 * exception naming it. Both pager fields hold the same ViewPager2 instance, so a change made
 * through one is visible through the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import uk.syroza.R;

/**
 * View binding of the voice tutorial: the page pager, quit, voice on/off and continue, and the explanation bubble.
 */
public final class FragmentTutorialBinding implements ViewBinding {
    /**
     * bind casts the given root to FrameLayout once all children are found, so the layout must
     * have a FrameLayout root.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Not looked up on its own: bind assigns it the view already found under R.id.pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView btnQuit;

    @NonNull
    public final CheckBox checkboxVoice;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final LinearLayout containerExplanationDialog;

    @NonNull
    public final TextView textExplanation;

    private FragmentTutorialBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager2 pager,
            @NonNull ViewPager2 viewPager,
            @NonNull TextView btnQuit,
            @NonNull CheckBox checkboxVoice,
            @NonNull Button btnContinue,
            @NonNull LinearLayout containerExplanationDialog,
            @NonNull TextView textExplanation) {
        this.rootView = rootView;
        this.pager = pager;
        this.viewPager = viewPager;
        this.btnQuit = btnQuit;
        this.checkboxVoice = checkboxVoice;
        this.btnContinue = btnContinue;
        this.containerExplanationDialog = containerExplanationDialog;
        this.textExplanation = textExplanation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. Attaching is done below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentTutorialBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the lookup in progress. After a break, the resource name of the first
        // missing view is the one that ends up in the exception message.
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Aliases the pager instead of doing a second lookup, so this field gets no id of its
            // own here.
            ViewPager2 viewPager = pager;
            id = R.id.btnQuit;
            TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
            if (btnQuit == null) {
                break missingId;
            }

            id = R.id.checkboxVoice;
            CheckBox checkboxVoice = ViewBindings.findChildViewById(rootView, id);
            if (checkboxVoice == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.containerExplanationDialog;
            LinearLayout containerExplanationDialog = ViewBindings.findChildViewById(rootView, id);
            if (containerExplanationDialog == null) {
                break missingId;
            }

            id = R.id.textExplanation;
            TextView textExplanation = ViewBindings.findChildViewById(rootView, id);
            if (textExplanation == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The same ViewPager2 is passed
            // for both pager parameters.
            return new FragmentTutorialBinding((FrameLayout) rootView, pager, viewPager, btnQuit, checkboxVoice, btnContinue, containerExplanationDialog, textExplanation);
        }
        // getResourceName turns the numeric id back into the resource's full name for the message,
        // resolved through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
