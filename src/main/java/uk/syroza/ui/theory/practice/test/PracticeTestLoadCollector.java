/*
 * Receives each loaded question list for a practice test, records its size on the view model and
 * applies non-empty lists on the main dispatcher.
 */
package uk.syroza.ui.theory.practice.test;

import app.exam.models.TestQuestion;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class PracticeTestLoadCollector implements FlowCollector<List<TestQuestion>>{

    public final PracticeTestViewModel viewModel;

    public PracticeTestLoadCollector(PracticeTestViewModel practiceTestViewModel){

        this.viewModel = practiceTestViewModel;
    }
    @Override
    public final Object emit(List<TestQuestion> value, Continuation<? super Unit> continuation) {
        List<TestQuestion> list = value;
        int i = list.size();
        PracticeTestViewModel practiceTestViewModel = this.viewModel;
        // The count is set even for an empty list, which then leaves the questions untouched.
        practiceTestViewModel.setQuestionCount(i);
        if(!list.isEmpty()) {
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, cont) -> ApplyLoadedQuestionsKt.applyLoadedQuestions(practiceTestViewModel, list, cont);
            // withContext runs applyLoadedQuestions on the main dispatcher and resumes in the
            // caller's context afterwards.
            Object result = BuildersKt.withContext(dispatcher, block, continuation);
            // Passes on the suspended marker so the caller suspends until the main-thread work
            // completes; otherwise reports Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

}
