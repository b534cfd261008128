package uk.syroza.ui.theory.practice.test

import app.exam.models.TestQuestion

/**
 * Replaces the session question list and publishes the current question.
 */
public suspend fun PracticeTestViewModel.applyLoadedQuestions(list: List<TestQuestion>) {
    // The list is replaced before publishCurrentQuestion is called.
    questions = list
    publishCurrentQuestion()
}
