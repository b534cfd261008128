/*
 * Routes clicks from several views of FillBreakdownDataFragment; each listener is built with an
 * action code that picks the handler. Codes 0 and 1 flip the privacy or the news consent flag in
 * the view model's state flow and then refresh validity. Code 2 submits, 3 and 4 both go back, and
 * any other code passes the email field's text to the view model as the confirmed email. The view
 * model is fetched from the fragment on each click rather than cached in the listener.
 */
package uk.syroza.ui.breakdown.data;

import kotlin.reflect.KProperty;



import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import breakdown.form.FillBreakdownDataState;
import breakdown.form.FillBreakdownViewModel;



public final class BreakdownClickListener implements View.OnClickListener {
    public final int action;
    public final FillBreakdownDataFragment fragment;

    public BreakdownClickListener(FillBreakdownDataFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FillBreakdownDataFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                KProperty[] kPropertyArr = FillBreakdownDataFragment.bindingDelegates;

                FillBreakdownViewModel viewModel = fragment.getViewModel();

                MutableStateFlow mutableStateFlow = viewModel.state;
                // Compare-and-set loop: if another writer replaces the state between getValue and
                // compareAndSet, the set fails and the toggle is recomputed from the newer state,
                // so no concurrent change is lost. Example: false is read, another update lands,
                // the set fails, and the next pass reads the new state and sets the flag to true
                // on it.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    FillBreakdownDataState fillBreakdownDataState = (FillBreakdownDataState) value;
                    // the mask leaves every field but the toggled one at its current value
                    if (mutableStateFlow.compareAndSet(value, fillBreakdownDataState.withAgreedPrivacy(!fillBreakdownDataState.isAgreedPrivacy()))) {
                        break;
                    }
                }
                // Runs after the loop, so it works on a state that already holds the toggled flag.
                viewModel.refreshValidity();
                return;
            }
            case 1: {
                KProperty[] kPropertyArr = FillBreakdownDataFragment.bindingDelegates;

                FillBreakdownViewModel viewModel = fragment.getViewModel();
                MutableStateFlow mutableStateFlow = viewModel.state;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    FillBreakdownDataState fillBreakdownDataState = (FillBreakdownDataState) value;
                    // The same retry loop as action 0, applied to the news flag.
                    if (mutableStateFlow.compareAndSet(value, fillBreakdownDataState.withAgreedNews(!fillBreakdownDataState.isAgreedNews()))) {
                        break;
                    }
                }
                viewModel.refreshValidity();
                return;
            }
            case 2: {
                KProperty[] kPropertyArr = FillBreakdownDataFragment.bindingDelegates;

                FillBreakdownViewModel viewModel = fragment.getViewModel();
                viewModel.onSubmitClicked();
                return;
            }
            case 3: {
                KProperty[] kPropertyArr = FillBreakdownDataFragment.bindingDelegates;
                // requireActivity throws IllegalStateException if the fragment has no activity
                // when the click arrives; actions 3 and 4 do the same thing.
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 4: {
                KProperty[] kPropertyArr = FillBreakdownDataFragment.bindingDelegates;
                fragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                KProperty[] kPropertyArr = FillBreakdownDataFragment.bindingDelegates;

                FillBreakdownViewModel viewModel = fragment.getViewModel();
                // Reads the email field at click time; any action code outside 0 to 4 lands here.
                viewModel.updateConfirmedEmail(String.valueOf(fragment.getBinding4().email.getText()));
                return;
            }
        }
    }
}
