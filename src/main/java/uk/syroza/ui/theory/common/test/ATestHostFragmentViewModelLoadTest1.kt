package uk.syroza.ui.theory.common.test

import kotlinx.coroutines.CoroutineScope

// Coroutine launched by ATestHostFragmentViewModel.loadTest(): collects the view model's test flow.
internal fun loadTestBlock(viewModel: ATestHostFragmentViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.testFlow().collect { viewModel.onTestLoaded(it) }
}
