/*
 * Shows the blog's articles in a vertical list fed by BlogViewModel. Each resume and each
 * pull-to-refresh asks the view model to reload from the repository. The list itself only changes
 * through the collected articles flow while the view is at least started. Article clicks come back
 * through BlogView, where the locked flag picks the paywall or the article page.
 */
package uk.syroza.ui.blog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.blog.ui.BlogArticleAdapter
import app.blog.ui.BlogView
import app.base.BaseFragment
import app.billing.PremiumProductStore
import kotlinx.coroutines.launch
import uk.syroza.R
import app.databinding.FragmentBlogBinding
import app.delegate.viewbinding.viewBinding
import app.base.ActionBlogFragmentToArticleFragment
import app.blog.holder.ArticleViewHolder
import navigation.NavigationHelper
import uk.syroza.db.pojo.Article

class BlogFragment : BaseFragment(R.layout.fragment_blog, 0), BlogView {
    val binding by viewBinding(FragmentBlogBinding::bind)
    private val viewModel: BlogViewModel by viewModels()
    /**
     * Must be assigned before purchaseManager is read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: PremiumProductStore

    lateinit var adapter: BlogArticleAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner also ends when the load fails or brings the list already shown.
            viewLifecycleOwner.lifecycleScope.launch {
                // refresh returns its Job, and join suspends until that load finishes before the
                // spinner is cleared.
                viewModel.refresh().join()
                binding.swipeRefresh.isRefreshing = false
            }
        }
        adapter = BlogArticleAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so no list is submitted to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.articles.collect {
                    adapter.submitList(it)
                    // Any emitted list also clears the spinner, which can happen before the join
                    // above returns.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The returned Job is not awaited here.
        viewModel.refresh()
    }

    /** The premium flag's store (the injected [factory]), read by the adapter to lock articles. */
    val purchaseManager: PremiumProductStore
        get() = factory

    /** A locked article opens the paywall; any other opens the article page. */
    override fun onArticleClicked(holder: ArticleViewHolder, article: Article, locked: Boolean) {
        if (locked) {
            NavigationHelper.navigate(R.id.action_global_to_paywall, this)
        } else {
            NavigationHelper.navigate(this, ActionBlogFragmentToArticleFragment(article))
        }
    }
}
