/*
 * Exposes the views of the tutorial home layout: two lists, four tile buttons, five containers,
 * and a closing row with its button. The inflate overloads build the tree from the layout resource
 * and pass it to bind. bind resolves thirteen ids in the order the fields are declared. The first
 * missing id stops the lookup and is named in a NullPointerException; otherwise every view and the
 * root are stored in final public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uk.syroza.R;

/**
 * View binding of the tutorial's home page: a copy of the home screen (vehicle list and the four tiles) and the hotspots laid over it.
 */
public final class FragmentTutorialHomeBinding implements ViewBinding {
    /**
     * A FrameLayout root, which the cast in bind requires. Every view below is found beneath it by
     * id.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Separate from recyclerView further down: each is looked up under its own id.
     */
    @NonNull
    public final RecyclerView recyclerViewAnchor;

    @NonNull
    public final TextView btnPractice;

    @NonNull
    public final TextView btnExams;

    @NonNull
    public final TextView btnEldaTix;

    @NonNull
    public final TextView btnDravaNo;

    @NonNull
    public final FrameLayout containerTutRecycler;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout containerTutPractice;

    @NonNull
    public final FrameLayout containerTutExams;

    @NonNull
    public final FrameLayout containerTutEldatix;

    @NonNull
    public final FrameLayout containerTutHighway;

    @NonNull
    public final LinearLayout containerThatsIt;

    @NonNull
    public final Button btnThatsIt;

    /**
     * Private, so instances come only from bind, which supplies every argument non-null.
     */
    private FragmentTutorialHomeBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewAnchor,
            @NonNull TextView btnPractice,
            @NonNull TextView btnExams,
            @NonNull TextView btnEldaTix,
            @NonNull TextView btnDravaNo,
            @NonNull FrameLayout containerTutRecycler,
            @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout containerTutPractice,
            @NonNull FrameLayout containerTutExams,
            @NonNull FrameLayout containerTutEldatix,
            @NonNull FrameLayout containerTutHighway,
            @NonNull LinearLayout containerThatsIt,
            @NonNull Button btnThatsIt) {
        this.rootView = rootView;
        this.recyclerViewAnchor = recyclerViewAnchor;
        this.btnPractice = btnPractice;
        this.btnExams = btnExams;
        this.btnEldaTix = btnEldaTix;
        this.btnDravaNo = btnDravaNo;
        this.containerTutRecycler = containerTutRecycler;
        this.recyclerView = recyclerView;
        this.containerTutPractice = containerTutPractice;
        this.containerTutExams = containerTutExams;
        this.containerTutEldatix = containerTutEldatix;
        this.containerTutHighway = containerTutHighway;
        this.containerThatsIt = containerThatsIt;
        this.btnThatsIt = btnThatsIt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree without a parent, so the caller decides where to add getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here the parent only shapes the root's layout parameters. Adding the root is done below
        // and requires a parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tutorial_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree takes the same lookup path as a view handed to bind from
        // elsewhere.
        return bind(root);
    }

    /**
     * Looks up the child views of the layout rooted at {@code rootView}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static FragmentTutorialHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is reassigned before each one, so a break leaves it
        // on the first missing view. For example, if btnExams is absent, the two views before it
        // were found and the name of btnExams is reported.
        missingId: {
            id = R.id.recyclerViewAnchor;
            RecyclerView recyclerViewAnchor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAnchor == null) {
                break missingId;
            }

            id = R.id.btnPractice;
            TextView btnPractice = ViewBindings.findChildViewById(rootView, id);
            if (btnPractice == null) {
                break missingId;
            }

            id = R.id.btnExams;
            TextView btnExams = ViewBindings.findChildViewById(rootView, id);
            if (btnExams == null) {
                break missingId;
            }

            id = R.id.btnEldaTix;
            TextView btnEldaTix = ViewBindings.findChildViewById(rootView, id);
            if (btnEldaTix == null) {
                break missingId;
            }

            id = R.id.btnDravaNo;
            TextView btnDravaNo = ViewBindings.findChildViewById(rootView, id);
            if (btnDravaNo == null) {
                break missingId;
            }

            // From here the five containers and the second list are resolved. A layout that lacks
            // any one of them cannot be bound, even if all four tiles exist.
            id = R.id.containerTutRecycler;
            FrameLayout containerTutRecycler = ViewBindings.findChildViewById(rootView, id);
            if (containerTutRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.containerTutPractice;
            FrameLayout containerTutPractice = ViewBindings.findChildViewById(rootView, id);
            if (containerTutPractice == null) {
                break missingId;
            }

            id = R.id.containerTutExams;
            FrameLayout containerTutExams = ViewBindings.findChildViewById(rootView, id);
            if (containerTutExams == null) {
                break missingId;
            }

            id = R.id.containerTutEldatix;
            FrameLayout containerTutEldatix = ViewBindings.findChildViewById(rootView, id);
            if (containerTutEldatix == null) {
                break missingId;
            }

            id = R.id.containerTutHighway;
            FrameLayout containerTutHighway = ViewBindings.findChildViewById(rootView, id);
            if (containerTutHighway == null) {
                break missingId;
            }

            id = R.id.containerThatsIt;
            LinearLayout containerThatsIt = ViewBindings.findChildViewById(rootView, id);
            if (containerThatsIt == null) {
                break missingId;
            }

            // Looked up last, so its absence is reported only after all twelve earlier lookups
            // have succeeded.
            id = R.id.btnThatsIt;
            Button btnThatsIt = ViewBindings.findChildViewById(rootView, id);
            if (btnThatsIt == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after every child was found. A root of
            // another type fails with ClassCastException instead of the missing-view error.
            return new FragmentTutorialHomeBinding((FrameLayout) rootView, recyclerViewAnchor, btnPractice, btnExams, btnEldaTix, btnDravaNo, containerTutRecycler, recyclerView, containerTutPractice, containerTutExams, containerTutEldatix, containerTutHighway, containerThatsIt, btnThatsIt);
        }
        // getResourceName gives the full resource name of the missing id for the message, resolved
        // through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
