/*
 * Hides the loader progress through post, deferring hide() to the view's message queue.
 */
package uk.syroza.ui.main.home

suspend fun BaseHomeFragment.hideContentProgress() {
    with(binding.contentLoaderProgress) {
        post { hide() }
    }
}
