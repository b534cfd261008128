/*
 * Action run as a plain function from the exam test screen, where the stored type picks the
 * navigation target.
 */
package app.exam2

import androidx.navigation.fragment.findNavController
import uk.syroza.db.pojo.TestType
import uk.syroza.ui.theory.exam.test.ExamTestFragment

class ExamTestAction(
    private val binding: ExamTestFragment, private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Type 0 opens the exam results, and every other value goes back one destination.
        when (type) {
            0 -> {
                binding.navigateToTestResults(TestType.EXAM)
            }
            else -> {
                binding.findNavController().navigateUp()
            }
        }
    }


}
