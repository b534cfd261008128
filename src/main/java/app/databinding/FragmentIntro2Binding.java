/*
 * Binds the second intro page's layout, which holds four test-date option widgets and a continue
 * button. There is no inflate method, so the caller passes an already inflated root to bind. bind
 * resolves all five children and returns a binding only when every one is found. The private
 * constructor leaves bind as the only way in, so each public field is non-null in any instance.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.syroza.R;
import uk.syroza.ui.intro.widget.TestDueOptionWidget;

/**
 * View binding for res/layout/fragment_intro2.xml: the four test-date options and the continue
 * button of the second intro page.
 */
public final class FragmentIntro2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TestDueOptionWidget firstOption;

    @NonNull
    public final TestDueOptionWidget secondOption;

    @NonNull
    public final TestDueOptionWidget thirdOption;

    @NonNull
    public final TestDueOptionWidget fourthOption;

    @NonNull
    public final Button continueButton;

    private FragmentIntro2Binding(@NonNull LinearLayout rootView,
            @NonNull TestDueOptionWidget firstOption, @NonNull TestDueOptionWidget secondOption,
            @NonNull TestDueOptionWidget thirdOption, @NonNull TestDueOptionWidget fourthOption,
            @NonNull Button continueButton) {
        // Fields are assigned as given, without checks; they are non-null only because bind has
        // already tested them.
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntro2Binding bind(@NonNull View rootView) {
        // id names the view being looked up, so a missing one is reported by name.
        int id;
        // The options are checked first to fourth, then the button. The first absent view stops
        // the search, and its id is the one reported.
        missingId: {
            id = R.id.firstOption;
            TestDueOptionWidget firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.secondOption;
            TestDueOptionWidget secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            id = R.id.thirdOption;
            TestDueOptionWidget thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }
            id = R.id.fourthOption;
            TestDueOptionWidget fourthOption = ViewBindings.findChildViewById(rootView, id);
            if (fourthOption == null) {
                break missingId;
            }
            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            // The root passed in must be a LinearLayout for this cast to succeed.
            return new FragmentIntro2Binding((LinearLayout) rootView, firstOption, secondOption,
                    thirdOption, fourthOption, continueButton);
        }
        // getResourceName turns the id left by the failed lookup into package:type/name form. For
        // example, the name ends in id/thirdOption when the third option is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
