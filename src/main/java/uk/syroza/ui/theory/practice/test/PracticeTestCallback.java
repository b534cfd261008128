package uk.syroza.ui.theory.practice.test;

import T8.y_2;

import androidx.lifecycle.N_2;
import androidx.lifecycle.Y_2;

import practice.test.FunctionObserverAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback with two kinds: kind 0 finishes the practice test, and any other kind flips whether the
 * session is saved.
 */
public final class PracticeTestCallback implements Function0{

    public final int kind;
    public final PracticeTestFragment fragment;

    public PracticeTestCallback(PracticeTestFragment practiceTestFragment, int i){

        this.kind = i;
        this.fragment = practiceTestFragment;
    }
    @Override
    public final Object invoke() {
        int i = this.kind;
        PracticeTestFragment practiceTestFragment = this.fragment;
        switch(i){
            case 0:
                y_2[] kPropertyArr = PracticeTestFragment.bindingProperties;
                PracticeTestViewModel viewModel = practiceTestFragment.getViewModel();
                // getClass() throws on a null view model before the finish coroutine is launched.
                viewModel.getClass();
                o3.b_2.s(Y_2.h(viewModel), null, null, new PracticeTestFragmentViewModel$finish$1(viewModel, null), 3);
                // Function0 requires a return value, so Unit is returned.
                return Unit.a;
            default:
                y_2[] kPropertyArr_1 = PracticeTestFragment.bindingProperties;
                PracticeTestViewModel sessionViewModel = practiceTestFragment.getViewModel();
                // Passes the opposite of the current flag, so a saved session is unsaved and an
                // unsaved one is saved.
                boolean unsaved = !practiceTestFragment.getViewModel().getSession().isSaved;
                sessionViewModel.getClass();
                N_2 liveData = e7.b_2.r0(new PracticeTestFragmentViewModel$saveSession$1(unsaved, sessionViewModel, null));
                D1.Y_2 lifecycleOwner = practiceTestFragment.z();
                PracticeTestObserver practiceTestObserver = new PracticeTestObserver(practiceTestFragment, 4);
                // The result is observed through the fragment's z() owner, so the observer follows
                // that lifecycle.
                liveData.e(lifecycleOwner, new FunctionObserverAdapter(practiceTestObserver));
                return Unit.a;
        }
    }

}
