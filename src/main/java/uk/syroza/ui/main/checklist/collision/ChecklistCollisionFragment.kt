/*
 * Shows the collision checklist page. The base class takes the layout, title and icon from the
 * three overridden properties and inflates the content. Once the view exists, this fragment binds
 * that content as a to-do layout and fills it with fixed advice lists. Two injected services, a
 * premium product store and an analytics logger, sit in lateinit fields and are re-exposed through
 * read-only properties.
 */
package uk.syroza.ui.main.checklist.collision

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import app.ui.Info
import app.listeners.ClickListener
import checklistui.HiltChecklistFragment
import dagger.hilt.android.AndroidEntryPoint
import app.billing.PremiumProductStore
import javax.inject.Inject
import uk.syroza.R
import app.databinding.ToDoBinding
import uk.syroza.ui.main.checklist.common.widget.ToDoNotToDoWidget

@AndroidEntryPoint
class ChecklistCollisionFragment : HiltChecklistFragment() {

    /**
     * Hilt fills this field when the fragment attaches, so reading it, or purchaseManager, before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dependency: PremiumProductStore

    @Inject
    lateinit var adapter: AnalyticsLogger

    override val contentLayoutRes: Int = R.layout.to_do

    override val titleRes: Int = R.string.collision_screen_title

    override val iconRes: Int = R.drawable.shape_type_collision

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This call must come first, since the content child only exists in containerContent after
        // it, and first() on an empty container would throw NoSuchElementException.
        super.onViewCreated(view, savedInstanceState)
        // The content layout inflated by the base class is the only child of the container
        with(ToDoBinding.bind(binding.containerContent.children.first())) {
            // Hands taps on the open button to a ClickListener built from this fragment and the
            // code 12.
            open.setOnClickListener(ClickListener(this@ChecklistCollisionFragment, 12))
            // Twelve to-do entries go into the cyan list and five not-to-do entries into the
            // orange one. An Info whose second argument is null shows only its title, because
            // InfoBoxWidget hides both the content text and the spacer when content is null.
            // Entries with details show the title, the spacer and the description.
            todo.setItems(
                todo = listOf(
                    Info("\ud83d\udc49 Turn your engine off", null),
                    Info("\ud83d\udc49 Turn your hazard lights on", null),
                    Info("\ud83d\udc49 Try to stay calm", null),
                    Info("\ud83d\udc49 Call the police if the accident is blocking the road", null),
                    Info(
                        "\ud83d\udc49 Check for fuel leaks",
                        "Check for fuel leaks as it\u02bcs a \ufb01re risk If there is a commercial vehicle involved avoid any hazardous material, gasses or liquid that may have spilled.If there is any indication of a leak then do your best to move everyone away to a safe distance as you wait for emergency support",
                    ),
                    Info(
                        "\ud83d\udc49 NO smoking",
                        "Ensure nobody is smoking at the scene if there is a fuel or hazardous material leak as this can cause fires",
                    ),
                    Info(
                        "\ud83d\udc49 Call 999",
                        "Call 999, giving your location and the details of anyone\u02bcs injuries",
                    ),
                    Info(
                        "\ud83d\udc49 Roadside phone",
                        "If you\u02bcre calling from a motorway, use a roadside phone",
                    ),
                    Info(
                        "\ud83d\udc49 Mobile phone",
                        "If you\u02bcre calling from a mobile check your location using the marks on the hard shoulder",
                    ),
                    Info(
                        "\ud83d\udc49 Safe place",
                        "If it is safe to do so, move any injured person off the road and to safety",
                    ),
                    Info(
                        "\ud83d\udc49 Police",
                        "Tell the police about the accident within 24 hours. If you wait longer than 24 hours you could be \ufb01ned, receive penalty points, or be disquali\ufb01ed from driving",
                    ),
                    Info(
                        "\ud83d\udc49 Stay at the scene",
                        "Stay at the scene until the police/ambulance arrives",
                    ),
                ),
                notToDo = listOf(
                    Info("\ud83d\udc49 Do not put yourself in any danger", null),
                    Info(
                        "\ud83d\udc49 Do not say \u201cIt\u2019s my fault\u201d, (even if it is)",
                        "Do not apologise for the accident. Saying sorry means you\u2019re accepting blame. Wait until you know exactly what happened as there\u2019s always a chance an insurance claim could be made against you.",
                    ),
                    Info("\ud83d\udc49 Do not move anyone from their vehicle unless it is likely to explode or catch fire", null),
                    Info("\ud83d\udc49 Do not use a mobile phone if you\u2019re close to anything flammable", null),
                    Info("\ud83d\udc49 Do not remove anyone\u2019s helmet unless it\u2019s essential", null),
                ),
            )
        }
    }

    /** The injected premium store, under the name the accident report button reads. */
    val purchaseManager: PremiumProductStore
        get() = dependency

    /** The injected analytics logger, under the name the accident report button reads. */
    val analyticsFunctions: AnalyticsLogger
        get() = adapter
}
