package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import uk.syroza.ui.main.checklist.common.widget.ToDoNotToDoWithCollapsibleWidget;

import uk.syroza.R;

/**
 * View binding for the two-tab do / do-not list (res/layout/to_do_not_to_do.xml, inflated into the list widgets) and for the car checklist content (res/layout/checklist_car_fragment.xml, which holds one such widget, hide1). Views a layout lacks are null.
 */
public final class ToDoNotToDoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public final TabLayout tabLayout;

    public final FrameLayout viewAnimator;

    public final LinearLayoutCompat containerToDo;

    public final LinearLayoutCompat containerNotToDo;

    public final ToDoNotToDoWithCollapsibleWidget hide1;

    /** The same view as {@link #tabLayout}, under the name other code uses. */
    public final TabLayout tab;

    /** The same view as {@link #containerToDo}, under the name other code uses. */
    public final LinearLayoutCompat containerShow;

    /** The same view as {@link #containerNotToDo}, under the name other code uses. */
    public final LinearLayoutCompat containerTell;

    public ToDoNotToDoBinding(View rootView, TabLayout tabLayout, FrameLayout viewAnimator, LinearLayoutCompat containerToDo, LinearLayoutCompat containerNotToDo, ToDoNotToDoWithCollapsibleWidget hide1) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewAnimator = viewAnimator;
        this.containerToDo = containerToDo;
        this.containerNotToDo = containerNotToDo;
        this.hide1 = hide1;
        this.tab = tabLayout;
        this.containerShow = containerToDo;
        this.containerTell = containerNotToDo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks up the child views of the layout rooted at {@code rootView} (each may be absent). */
    @NonNull
    public static ToDoNotToDoBinding bind(@NonNull View rootView) {
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        FrameLayout viewAnimator = ViewBindings.findChildViewById(rootView, R.id.viewAnimator);
        LinearLayoutCompat containerToDo = ViewBindings.findChildViewById(rootView, R.id.containerToDo);
        LinearLayoutCompat containerNotToDo = ViewBindings.findChildViewById(rootView, R.id.containerNotToDo);
        ToDoNotToDoWithCollapsibleWidget hide1 = ViewBindings.findChildViewById(rootView, R.id.hide1);
        return new ToDoNotToDoBinding((View) rootView, tabLayout, viewAnimator, containerToDo, containerNotToDo, hide1);
    }
}
