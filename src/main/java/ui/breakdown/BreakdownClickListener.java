/*
 * Click handler for the breakdown explanation screen, where action chooses the behaviour: 0 emits
 * a navigation event chosen from premium and submission state, and any other value navigates up.
 */
package ui.breakdown;

import app.di.Event;

import kotlin.reflect.KProperty;

import android.view.View;

import breakdown.BreakdownManager;

import androidx.navigation.fragment.NavHostFragment;

import uk.syroza.managers.BreakdownNavigation;
import uk.syroza.ui.breakdown.explanation.BreakdownExplanationFragment;

public final class BreakdownClickListener implements View.OnClickListener {
    public final int action;
    public final BreakdownExplanationFragment fragment;

    public BreakdownClickListener(BreakdownExplanationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BreakdownExplanationFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    KProperty[] properties = BreakdownExplanationFragment.viewBindingProperties;
                    BreakdownViewModel value = fragment.getViewModel();
                    // manager is assigned inside the emit expression below. A premium user with
                    // isSubmitted true gets ALREADY_SUBMITTED and with false gets FILL_FORM.
                    BreakdownManager manager;
                    // non-premium users are stopped; premium users go to the form unless already submitted
                    value.navigation.emit(new Event((manager = value.breakdownManager).isPremium()
                            ? ((Boolean) manager.isSubmitted.getValue()).booleanValue() ? BreakdownNavigation.ALREADY_SUBMITTED
                            : BreakdownNavigation.FILL_FORM : BreakdownNavigation.IS_NOT_PREMIUM));
                    return;
                }
            default:
                {
                    KProperty[] properties = BreakdownExplanationFragment.viewBindingProperties;
                    // navigateUp pops this fragment off the navigation back stack.
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
        }
    }
}
