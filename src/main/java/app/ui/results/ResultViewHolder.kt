package app.ui.results

import app.databinding.DialogExitBinding
import app.recyclerview.BaseViewHolder

/**
 * Callbacks are kept here so ResultClickListener reads them at click time.
 */
class ResultViewHolder(
    @JvmField val binding: DialogExitBinding,
    @JvmField val callbacks: ResultCallbacks,
) : BaseViewHolder(binding.root)
