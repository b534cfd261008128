/*
 * Keeps a result row's binding together with the shared listener so click handlers made at bind
 * time can reach both.
 */
package app.ui.results

import app.databinding.TestResultItemBinding
import uk.syroza.ui.theory.common.test.result.FlagToggleListener
import app.recyclerview.BaseViewHolder

class ResultViewHolder(
    @JvmField val binding: TestResultItemBinding,
    @JvmField val callbacks: FlagToggleListener,
) : BaseViewHolder(binding.root)
