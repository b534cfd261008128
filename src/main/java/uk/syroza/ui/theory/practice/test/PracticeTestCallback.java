package uk.syroza.ui.theory.practice.test;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import practice.test.FunctionObserverAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback with two kinds: kind 0 finishes the practice test, and any other kind saves the session
 * and leaves for the results.
 */
public final class PracticeTestCallback implements Function0<Unit>{

    public final int kind;
    public final PracticeTestFragment fragment;

    public PracticeTestCallback(PracticeTestFragment practiceTestFragment, int i){

        this.kind = i;
        this.fragment = practiceTestFragment;
    }
    @Override
    public final Unit invoke() {
        int i = this.kind;
        PracticeTestFragment practiceTestFragment = this.fragment;
        switch(i){
            case 0:
                PracticeTestViewModel viewModel = practiceTestFragment.getViewModel();
                // getClass() throws on a null view model before the finish coroutine is launched.
                viewModel.getClass();
                viewModel.finish();
                // Function0 requires a return value, so Unit is returned.
                return Unit.INSTANCE;
            default:
                PracticeTestViewModel sessionViewModel = practiceTestFragment.getViewModel();
                // A session that can't be resumed is finalized; otherwise only its position is
                // saved.
                boolean unsaved = !practiceTestFragment.getViewModel().getSession().isResumable();
                sessionViewModel.getClass();
                LiveData<Boolean> liveData = sessionViewModel.saveSession(unsaved);
                LifecycleOwner lifecycleOwner = practiceTestFragment.getViewLifecycleOwner();
                PracticeTestObserver practiceTestObserver = new PracticeTestObserver(practiceTestFragment, 4);
                // The result is observed through the fragment's view lifecycle owner, so the
                // observer follows that lifecycle.
                liveData.observe(lifecycleOwner, new FunctionObserverAdapter(practiceTestObserver));
                return Unit.INSTANCE;
        }
    }

}
