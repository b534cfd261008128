package uk.syroza.ui.theory.practice.flagged;

import D1.Y_2;

import databinding.CancellableDialog;

import T8.y_2;

import app.database.ActionHandler;

import app.tutorial.ui.HazardIntroTutorialFragment;

import android.view.View;

import androidx.fragment.app.g_2;
import androidx.lifecycle.N_2;
import androidx.lifecycle.l0_2;

import m3.c_2;

import flagged.FlaggedQuestionsListFragmentViewModel;

import app.rateus.choice.ProtocolTopicUtils;

import tutorialui.BaseStepFragment;

import uk.syroza.ui.theory.practice.options.TestOptionsFragment;
import uk.syroza.ui.theory.practice.test.PracticeTestFragment;
import uk.syroza.ui.tutorial.TutorialFragment;
import uk.syroza.ui.tutorial.steps.TutorialPracticeTopicsFragment;

/**
 * Dispatches several click actions on one target object. The target's type must match the kind, or
 * the cast throws ClassCastException.
 */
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
                y_2[] kPropertyArr = FlaggedQuestionsListFragment.bindingProperties;
                FlaggedQuestionsListFragmentViewModel viewModel = (FlaggedQuestionsListFragmentViewModel)flaggedQuestionsListFragment.viewModel.getValue();
                // getClass() throws on a null view model before any session is created.
                viewModel.getClass();
                N_2 liveData = e7.b_2.r0(new FlaggedQuestionsListFragmentViewModel$createSession$1(viewModel, null));
                // Observing with this owner ties the result callback to that lifecycle, so it is
                // not delivered once the owner is gone.
                Y_2 lifecycleOwner = flaggedQuestionsListFragment.z();
                ActionHandler actionHandler = new ActionHandler(flaggedQuestionsListFragment, 20);
                liveData.e(lifecycleOwner, new l0_2(23, actionHandler));
                return;
            case 1:
                TestOptionsFragment.handleClick(((TestOptionsFragment)target));
                return;
            case 2:
                y_2[] kPropertyArr_1 = PracticeTestFragment.bindingProperties;
                ((CancellableDialog)target).toggleView.toggle();
                return;
            case 3:
                TutorialFragment tutorialFragment = (TutorialFragment)target;
                y_2[] kPropertyArr_2 = TutorialFragment.bindingProperties;
                c_2.p(tutorialFragment).n();
                return;
            case 4:
                int i = HazardIntroTutorialFragment.INITIAL_INDEX;
                ((HazardIntroTutorialFragment)((BaseStepFragment)target)).n0();
                return;
            case 5:
                ProtocolTopicUtils companion = TutorialPracticeTopicsFragment.Companion;
                ((TutorialPracticeTopicsFragment)((BaseStepFragment)target)).n0();
                return;
            default:
                ((g_2)target).b0().onBackPressed();
        }
    }

}
