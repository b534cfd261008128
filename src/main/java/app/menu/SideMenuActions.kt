/*
 * A callback whose behaviour is fixed by menuAction when it is built. Action 0 takes a Boolean,
 * shows or hides the breakdown offer, and may retitle the toolbar. Action 1 takes an Event and
 * opens the app's store listing. Any other value takes a Boolean and, on true, clears the cached
 * videos folder. The argument's expected type depends on the action, so passing the wrong type
 * fails the cast at once.
 */
package app.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.di.Event
import java.io.File
import uk.syroza.ui.sidemenu.SideMenuFragment

class SideMenuActions(
    private val fragment: SideMenuFragment,
    private val menuAction: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (menuAction) {
            0 -> {
                val isChecked = p1 as Boolean
                with(fragment.binding) {
                    btnBreakdownOffer.visibility = if (isChecked) View.VISIBLE else View.GONE
                    // If the breakdown or its data isn't loaded, the title falls back to an empty
                    // string, and the toolbar text is then left unchanged.
                    val title =
                        fragment.rateUsViewModel.breakdownManager.breakdown.value?.data?.menuTitle
                            ?: ""

                    if (isChecked && title.isNotEmpty()) {
                        toolbar.setText(title)
                    }
                }
            }
            1 -> {
                (p1 as Event<*>).getContentIfNotHandled()?.let {

                    // This runs only when the event yields content, so an event that was already
                    // handled opens nothing. Inside apply, this is the package name, which becomes
                    // the listing id.
                    fragment.requireContext().packageName.apply {
                        // It first targets the store app by its package. If no activity can handle
                        // that intent, the catch opens the same listing as a web page instead.
                        try {
                            val intent =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$this")
                                )
                            intent.setPackage("com.android.vending")
                            fragment.startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            fragment.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$this")
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // This is the result handler of the clear-cache dialog in SideMenuClickListener
                // action 6; false leaves the files alone.
                val isChecked = p1 as Boolean
                if (isChecked) {
                    fragment.analyticsFunctions.logEvent("menu_clear_cache_tapped", null)
                    // Cached videos folder
                    val videosFolder = File(fragment.requireContext().filesDir, "videos")
                    // deleteRecursively removes the folder and everything under it; its Boolean
                    // result for a partial failure is ignored.
                    videosFolder.deleteRecursively()
                }
            }
        }
    }
}
