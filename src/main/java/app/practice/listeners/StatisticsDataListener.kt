/*
 * Receives statistics values and hands them to the primary statistic at index 0, otherwise to the
 * secondary one; a null list throws NullPointerException.
 */
package app.practice.listeners

import app.databinding.FragmentTheoryStatisticsBinding

class StatisticsDataListener(private val binding: FragmentTheoryStatisticsBinding, private val index: Int) : Function1<List<ContentsValues>?, Unit> {

    override fun invoke(list: List<ContentsValues>?) {
        when (index) {
            0 -> {
                binding.primaryStatistic.setData(data = list!!)
            }
            else -> {
                binding.secondaryStatistic.setData(data = list!!)
            }
        }
    }
}
