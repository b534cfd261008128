package app.testoptions

import androidx.navigation.NavDirections
import uk.syroza.db.entities.TestSession

class TestOptionsFragmentDirections private constructor() {
    companion object {
        /**
         * Opens the practice test of the new session.
         */
        fun actionTestOptionsFragmentToSessionFragment(session: TestSession): NavDirections =
            ActionTestOptionsToTestHost(session)
    }
}
