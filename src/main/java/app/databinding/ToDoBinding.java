package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import m2.a_2;

import uk.syroza.ui.main.checklist.common.widget.ToDoNotToDoWidget;

/**
 * View binding for a to-do layout; only the root view is kept.
 */
public final class ToDoBinding implements a_2 {
    @NonNull
    public final LinearLayoutCompat rootView;

    public ToDoBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView headerText,
            @NonNull ToDoNotToDoWidget toDoList, int type) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull View a() {
        return rootView;
    }
}
