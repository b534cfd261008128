/*
 * A plain fragment with no code of its own that only inflates the migration_dialog layout.
 */
package uk.syroza.ui.migration

import androidx.fragment.app.Fragment
import uk.syroza.R

class MigrationFragment : Fragment(R.layout.migration_dialog)
