package uk.syroza.ui.theory.practice.test;

import Z9.D_2;

import ea.o_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Receives each loaded question list and hands any non-empty one to the view model.
 */
public final class PracticeTestLoadCollector implements ca.e_2{

    public final PracticeTestViewModel viewModel;

    public PracticeTestLoadCollector(PracticeTestViewModel practiceTestViewModel){

        this.viewModel = practiceTestViewModel;
    }
    @Override
    public final Object h(Object value, E8.c_2 continuation) {
        List list = (List)value;
        int i = list.size();
        PracticeTestViewModel practiceTestViewModel = this.viewModel;
        // The count is stored even for an empty list, so zero questions still updates
        // questionCount.
        practiceTestViewModel.questionCount = i;
        if(!list.isEmpty()) {
            fa.d_2 dispatcher = D_2.a;
            Object result = o3.b_2.H(continuation, o_2.a, new PracticeTestFragmentViewModel$loadTest$1$1$1(practiceTestViewModel, list, null));
            // The suspension marker is passed through so the caller suspends; otherwise Unit is
            // returned.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
        }
        return Unit.a;
    }

}
