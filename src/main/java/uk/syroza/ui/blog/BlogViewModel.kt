/*
 * Turns the repository's article flow into a StateFlow that starts empty, and runs loads in
 * viewModelScope, so new articles reach the screen only through that flow.
 */
package uk.syroza.ui.blog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uk.syroza.repo.ArticleRepo

class BlogViewModel(private val articleRepo: ArticleRepo) : ViewModel() {

    val articles = articleRepo.articles.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    fun refresh() =
        viewModelScope.launch {
            try {
                articleRepo.load()
            } catch (e: Exception) {
                // a failed refresh is ignored
            }
        }
}
