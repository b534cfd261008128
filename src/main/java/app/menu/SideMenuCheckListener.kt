/*
 * Reacts to a switch toggle in one of three fragments, chosen by menuAction. Action 0 asks about
 * notifications in a dialog on the side menu. Action 1 stores whether text-to-speech is on for
 * questions. Any other value starts or resets tutorial playback. target is cast to the fragment
 * type its action expects, so a mismatched pair throws ClassCastException on the first toggle.
 */
package app.menu

import androidx.appcompat.app.AlertDialog
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import uk.syroza.ui.sidemenu.SideMenuFragment
import uk.syroza.ui.theory.common.QuestionFragment
import uk.syroza.ui.tutorial.TutorialFragment
import ui.dialog.DialogClickHandler

class SideMenuCheckListener(
    private val menuAction: Int,
    private val target: Fragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (menuAction) {
            0 -> {
                with(target as SideMenuFragment) {
                    target.analyticsFunctions.logEvent(
                        "menu_notifications_tapped",
                        null
                    )

                    requireContext().apply {
                        AlertDialog.Builder(this).apply {
                            setTitle(2131952231)
                            setMessage(2131952418)
                            // The positive button hands off to DialogClickHandler with code 4,
                            // while the negative one only dismisses.
                            setPositiveButton(2131951661, DialogClickHandler(target, 4))
                            setNegativeButton(
                                2131951726,
                                DismissClickListener()
                            )
                            show()
                        }

                    }

                    // The switch is set back to the state it had before the tap, so the tap by
                    // itself doesn't leave it changed.
                    binding.switchSubscription.setCheckedState(!isChecked, false)
                }
            }
            1 -> {
                with(target as QuestionFragment) {
                    ttsEnabled.set(isChecked)
                }
            }
            else -> {
                (target as TutorialFragment).apply {
                    // A checked switch starts playback; an unchecked one resets the player rather
                    // than pausing it.
                    if (isChecked) {
                        startPlayback()
                    } else {
                        player.reset()
                    }
                }
            }
        }
    }
}
