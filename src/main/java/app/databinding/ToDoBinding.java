package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;
import uk.syroza.ui.main.checklist.common.widget.ToDoNotToDoWidget;

/**
 * View binding for a to-do checklist content (res/layout/to_do.xml and the checklist contents with
 * the same ids): a header text and the do / do-not list.
 */
public final class ToDoBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final ToDoNotToDoWidget toDoNotToDo;

    public ToDoBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView headerText,
            @NonNull ToDoNotToDoWidget toDoList, int type) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.toDoNotToDo = toDoList;
    }

    /** The header text, which opens the related page when tapped. */
    @NonNull
    public AppCompatTextView getOpen() {
        return headerText;
    }

    @NonNull
    public ToDoNotToDoWidget getTodo() {
        return toDoNotToDo;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    /**
     * Looks up the child views of the layout rooted at {@code view}.
     *
     * @throws  NullPointerException
     *          if a required view is missing.
     */
    @NonNull
    public static ToDoBinding bind(@NonNull View view) {
        int id = R.id.headerText;
        AppCompatTextView headerText = ViewBindings.findChildViewById(view, id);
        if (headerText != null) {
            id = R.id.toDoNotToDo;
            ToDoNotToDoWidget toDoNotToDo = ViewBindings.findChildViewById(view, id);
            if (toDoNotToDo != null) {
                return new ToDoBinding((LinearLayoutCompat) view, headerText, toDoNotToDo, 0);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
