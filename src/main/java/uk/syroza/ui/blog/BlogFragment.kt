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
import viewbinding.viewBinding

class BlogFragment : BaseFragment(R.layout.fragment_blog, 0), BlogView {
    private val binding by viewBinding(FragmentBlogBinding::bind)
    private val viewModel: BlogViewModel by viewModels()
    lateinit var factory: PremiumProductStore

    private lateinit var adapter: BlogArticleAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        // Rebuilt each time the view is created.
        adapter = BlogArticleAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            // Collect only while the view is at least STARTED; on each restart the current list is
            // delivered again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.articles.collect {
                    adapter.submitList(it)
                    // Every emitted list ends the pull-to-refresh spinner, whichever refresh
                    // caused it.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests a reload on every resume, not only on first display.
        viewModel.refresh()
    }
}
