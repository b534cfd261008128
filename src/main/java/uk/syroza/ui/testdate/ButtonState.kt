package uk.syroza.ui.testdate

import android.widget.TextView

/** A text button while its action runs: disabled and dimmed while [loading]. */
fun TextView.changeButtonState(loading: Boolean) {
    isEnabled = !loading
    alpha = if (loading) 0.5f else 1f
}
