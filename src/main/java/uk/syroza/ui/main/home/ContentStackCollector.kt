/*
 * Reduces each content stack cache state to its isPro() result and writes it to the view model's
 * premiumState; run suspends while collecting.
 */
package uk.syroza.ui.main.home

import app.menu2.isPro
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import uk.syroza.contentstack.ContentStackManager

internal class ContentStackCollector(
	private val contentStack: ContentStackManager,
	private val viewModel: HomeViewModel
) {

	suspend fun run() {
		contentStack.cacheState.map { it.isPro() }.collectLatest {
			viewModel.premiumState.value = it
		}
	}
}
