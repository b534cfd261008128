/*
 * Drives a test one question at a time: subclasses supply createQuestionSource and finishTest,
 * restartTest resets the position and launches loading in the view model scope, and
 * showNextQuestion publishes progress and the question at currentIndex. Progress and question
 * reach observers as LiveData.
 */
package uk.syroza.ui.theory.common.test;

import app.exam.models.TestQuestion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;


public abstract class BaseTestViewModel extends ViewModel{

    public final MutableLiveData<TestQuestion> questionData;
    public final LiveData<TestQuestion> questionFlow;
    public final MutableLiveData<Pair<Integer, Integer>> progressData;
    public final LiveData<Pair<Integer, Integer>> progress;
    public List<TestQuestion> questions;
    public int currentIndex;

    public BaseTestViewModel(){

        this.questionData = new MutableLiveData<>();
        // distinctUntilChanged keeps observers from seeing the same question twice in a row.
        this.questionFlow = Transformations.distinctUntilChanged(this.questionData);
        this.progressData = new MutableLiveData<>();
        this.progress = this.progressData;
        this.questions = Collections.emptyList();
    }
    public static void restartTest(BaseTestViewModel examTestFragmentViewModel){

        examTestFragmentViewModel.currentIndex = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(examTestFragmentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ATestHostFragmentViewModelLoadTest1Kt.loadTestBlock(examTestFragmentViewModel));
    }
    public abstract Flow<List<TestQuestion>> createQuestionSource();
    public abstract void finishTest();
    public final void showNextQuestion(){

        MutableLiveData<Pair<Integer, Integer>> progressData = this.progressData;
        Integer index = this.currentIndex;
        Integer total = this.questions.size();
        // Progress is posted before the question check, so each skipped entry also posts a
        // progress pair.
        progressData.setValue(new Pair<>(index, total));
        TestQuestion question = CollectionsKt.getOrNull(this.questions, this.currentIndex);
        if((question == null ? null : question.getQuestion()) != null) {
            this.questionData.setValue(question);
            return;
        }
        // Ends the test when no later entry remains, e.g. with 3 questions an empty entry at index
        // 2 finishes; an empty list finishes at once since 0 >= -1.
        if(this.currentIndex >= this.questions.size() - 1) {
            this.finishTest();
            return;
        }
        // Skip entries without a question and move on to the next one
        ++this.currentIndex;
        this.showNextQuestion();
    }

}
