package uk.syroza.ui.theory.common.test

import app.adapters.EventAdapter
import kotlinx.coroutines.CoroutineScope

// Coroutine launched by BaseTestViewModel.restartTest(): collects the view model's test flow.
fun loadTestBlock(viewModel: BaseTestViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.createQuestionSource().collect { EventAdapter(viewModel, 23).emit(it) }
}

/**
 * Reloads the test from its first question.
 */
fun BaseTestViewModel.restartTest() {
    BaseTestViewModel.restartTest(this)
}
