/*
 * One click listener shared by several screens, with kind choosing both the target's expected type
 * and the action; a target of the wrong type for its kind fails with ClassCastException. Kind 0
 * creates a session through the flagged list view model, 1 starts a new session on the options
 * screen, 3 to 5 navigate up or complete tutorial steps, and every other kind, 2 included, presses
 * back.
 */
package uk.syroza.ui.theory.practice.flagged;

import app.database.ActionHandler;

import app.tutorial.ui.HazardIntroTutorialFragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import flagged.FlaggedQuestionsListFragmentViewModel;

import tutorialui.BaseStepFragment;

import uk.syroza.db.entities.TestSession;
import uk.syroza.ui.theory.practice.options.TestOptionsFragment;
import uk.syroza.ui.tutorial.TutorialFragment;
import uk.syroza.ui.tutorial.steps.TutorialPracticeTopicsFragment;

public final class FlaggedQuestionsClickListener implements View.OnClickListener{

    public final int kind;
    public final Object target;

    public FlaggedQuestionsClickListener(Object obj, int i){

        this.kind = i;
        this.target = obj;
    }
    @Override
    public final void onClick(View view) {
        int i2 = this.kind;
        Object target = this.target;
        switch(i2){
            case 0:
                FlaggedQuestionsListFragment flaggedQuestionsListFragment = (FlaggedQuestionsListFragment)target;
                FlaggedQuestionsListFragmentViewModel viewModel = flaggedQuestionsListFragment.getViewModel();
                viewModel.getClass();
                // The session arrives later through LiveData, observed with the view lifecycle
                // owner so the handler is dropped with the fragment's view; ActionHandler receives
                // the fragment and 20.
                LiveData<TestSession> liveData = viewModel.createSession();
                LifecycleOwner lifecycleOwner = flaggedQuestionsListFragment.getViewLifecycleOwner();
                ActionHandler actionHandler = new ActionHandler(flaggedQuestionsListFragment, 20);
                liveData.observe(lifecycleOwner, actionHandler::invoke);
                return;
            case 1:
                ((TestOptionsFragment)target).startNewSession();
                return;
            case 3:
                TutorialFragment tutorialFragment = (TutorialFragment)target;
                NavHostFragment.findNavController(tutorialFragment).navigateUp();
                return;
            case 4:
                ((HazardIntroTutorialFragment)((BaseStepFragment)target)).completeStep();
                return;
            case 5:
                ((TutorialPracticeTopicsFragment)((BaseStepFragment)target)).completeStep();
                return;
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            default:
                ((Fragment)target).requireActivity().onBackPressed();
        }
    }

}
