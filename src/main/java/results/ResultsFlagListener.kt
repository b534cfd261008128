package results

import app.exam.models.ResultQuestion

/**
 * Told when the flag of a question in the results list is tapped.
 */
interface ResultsFlagListener {
    fun onFlagToggle(question: ResultQuestion)
}
