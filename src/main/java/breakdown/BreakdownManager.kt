package breakdown

import android.content.Context
import app.menu2.BreakdownItem
import com.fredporciuncula.flow.preferences.Preference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import uk.syroza.managers.NavRoot

/**
 * The breakdown-cover offer state shared by the home banner, the side menu, the partner hub and the
 * breakdown screens: whether the user may take the offer (premium), whether the form was already
 * submitted (kept in the "breakdown" preferences), the offer entry cached by ContentStackManager and
 * where the flow was opened from, so its result page can return there.
 */
class BreakdownManager(context: Context, private val premiumPurchased: Preference<Boolean>) {

    private val preferences = context.getSharedPreferences("breakdown", Context.MODE_PRIVATE)

    /** Only premium users may fill the form. */
    val isPremium: Boolean
        get() = premiumPurchased.get()

    /** True once the form was sent successfully. */
    @JvmField
    val isSubmitted = MutableStateFlow(preferences.getBoolean(KEY_SUBMITTED, false))

    var completed: Boolean
        get() = isSubmitted.value
        set(value) {
            preferences.edit().putBoolean(KEY_SUBMITTED, value).apply()
            isSubmitted.value = value
        }

    /** The breakdown offer from the content service, as cached at the last sync (null if none). */
    val breakdown = MutableStateFlow(loadCachedOffer(context))

    /** Success while an enabled offer is known, Failure otherwise. */
    val result = MutableStateFlow<CheckResult?>(
        if (breakdown.value?.data?.isEnabled == true) CheckResult.Success else CheckResult.Failure
    )

    /** The screen that opened the breakdown flow; null when unknown. */
    var navRoot: NavRoot? = null

    fun updateRoot(root: NavRoot) {
        navRoot = root
    }

    private fun loadCachedOffer(context: Context): BreakdownItem? = runCatching {
        val json = context.getSharedPreferences("content_stack", Context.MODE_PRIVATE)
            .getString("breakdown_item_key", null) ?: return null
        Json { ignoreUnknownKeys = true }.decodeFromString(BreakdownItem.serializer(), json)
    }.getOrNull()

    companion object {
        private const val KEY_SUBMITTED = "breakdown_form_submitted"
    }
}

/** Whether the breakdown offer can be shown. */
sealed class CheckResult {
    object Success : CheckResult()
    object Failure : CheckResult()
}
