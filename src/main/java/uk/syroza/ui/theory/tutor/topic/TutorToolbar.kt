package uk.syroza.ui.theory.tutor.topic

import uk.syroza.ui.main.common.ToolbarWithPercentage

/** Shows [done] of [total] as the toolbar's percentage; [animate] is kept for the caller. */
fun ToolbarWithPercentage.setPercentage(done: Int, total: Int, animate: Boolean) {
    setProgress(if (total > 0) done * 100 / total else 0)
}
