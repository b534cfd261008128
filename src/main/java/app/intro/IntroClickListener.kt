/*
 * Click handler for the third intro screen. Type 0 logs intro_tutorial_skip and opens login, and
 * any other type logs intro_tutorial_watch and opens the intro video. The event is logged before
 * navigation starts.
 */
package app.intro

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import uk.syroza.R
import uk.syroza.ui.intro.Intro3Fragment

class IntroClickListener(private val binding: Intro3Fragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                binding.viewModelFactory.logEvent(
                    "intro_tutorial_skip", null
                )
                binding.findNavController().navigate(
                    R.id.login,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.intro, true)
                        .setEnterAnim(R.anim.fade_in)
                        .setExitAnim(R.anim.fade_out)
                        .build()
                )
            }

            else -> {
                binding.viewModelFactory.logEvent(
                    "intro_tutorial_watch", null
                )
                binding.findNavController().navigate(
                    R.id.introFragmentVideo,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.intro, true)
                        .setEnterAnim(R.anim.fade_in)
                        .setExitAnim(R.anim.fade_out)
                        .build()
                )
            }
        }
    }

}
