package uk.syroza.ui.theory.common.test;

import app.db.TransactionFlow;

import app.exam.models.TestQuestion;

import androidx.lifecycle.L_2;
import androidx.lifecycle.N_2;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import o3.b_2;

import uk.syroza.ui.theory.exam.test.ExamTestFragmentViewModel;

/**
 * Shows a test one question at a time, skipping entries that have no question and calling
 * onTestFinished after the last one.
 */
public abstract class BaseTestViewModel extends n0_2{

    public final N_2 questionData;
    public final L_2 questionFlow;
    public final N_2 progressData;
    public final N_2 progress;
    public List questions;
    public int currentIndex;

    public BaseTestViewModel(){

        this.questionData = new N_2();
        // questionFlow is built from questionData, so every question posted there also reaches it.
        this.questionFlow = m0_2.a(this.questionData);
        this.progressData = new N_2();
        this.progress = this.progressData;
        // Starts empty, so showNextQuestion ends the test at once if it runs before questions are
        // loaded.
        this.questions = EmptyList.d;
    }
    public static void restartTest(ExamTestFragmentViewModel examTestFragmentViewModel){

        // The index is reset before the load starts, so the reloaded test opens at its first
        // entry.
        examTestFragmentViewModel.currentIndex = 0;
        b_2.s(Y_2.h(examTestFragmentViewModel), null, null, new ATestHostFragmentViewModel$loadTest$1(examTestFragmentViewModel, null), 3);
    }
    public abstract TransactionFlow createQuestionSource();
    public abstract void onTestFinished();
    public final void showNextQuestion(){

        N_2 progressData = this.progressData;
        Integer index = this.currentIndex;
        Integer total = this.questions.size();
        // Progress is posted before the entry is checked, so each skipped entry also emits a
        // progress pair.
        progressData.k(new Pair(index, total));
        TestQuestion question = (TestQuestion)CollectionsKt.H(this.currentIndex, this.questions);
        if((question == null ? null : question.question) != null) {
            this.questionData.k(question);
            return;
        }
        // An empty list ends the test right away: 0 >= 0 - 1. A last entry with no question also
        // ends it.
        if(this.currentIndex >= this.questions.size() - 1) {
            this.onTestFinished();
            return;
        }
        // Skip entries without a question and move on to the next one
        ++this.currentIndex;
        // Each skipped entry adds one recursive call. With 3 entries where index 1 has no
        // question, this posts (1,3), then (2,3), and shows index 2.
        this.showNextQuestion();
    }

}
