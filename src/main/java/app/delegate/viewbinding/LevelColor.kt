package app.delegate.viewbinding

import android.content.Context

// Moved out of MediaUtils' companion.

fun resolveLevelColor(context: Context, risk: Int): Int {
    // Negative risk falls into the `<= 40` branch; 0 has its own colour.
    val colorId = when {
        risk == 0 -> 2131100343
        risk <= 40 -> 2131099840
        risk in 41..80 -> 2131100164
        risk > 80 -> 2131100357
        else -> 2131099816
    }
    return context.getColor(colorId)
}
