/*
 * Runs the app's main screen, which logs analytics and opens the push dialog on resume, and on
 * view creation tracks the bottom-bar selection and picks the first-run path. Each resume logs a
 * page event, logs a notification tap when the nav args carry a title, and opens the push dialog
 * at most once per fragment instance. After the view is created, it collects the application's
 * nav-item flow and recolours the bottom bar. It then branches on the first-run preference: first
 * runs go to onboarding or the lifetime offer, depending on a remote flag, and later runs wire the
 * bottom navigation to the nested nav host.
 */
package uk.syroza.ui.main

import app.analytics.AnalyticsLogger
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.insets.applyNavigationBarInsets
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.R
import app.databinding.FragmentMainBinding
import uk.syroza.repo.RemoteConfigRepo
import app.delegate.viewbinding.viewBinding

@AndroidEntryPoint
class MainFragment : BaseFragment(R.layout.fragment_main) {

    /**
     * Only read here, never written, so this fragment keeps taking the first-run branch until
     * other code sets it to false.
     */
    @Inject
    lateinit var isFirstRun: Preference<Boolean>

    @Inject
    lateinit var mainScreenFirstAppear: Preference<Boolean>

    @Inject
    lateinit var remoteConfigRepo: RemoteConfigRepo

    @Inject
    lateinit var analyticsFunctions: AnalyticsLogger

    internal val binding by viewBinding(FragmentMainBinding::bind)

    private val navArgs by navArgs<MainFragmentArgs>()
    /**
     * Keeps later resumes from opening the push dialog again. It is not saved in instance state,
     * so a recreated fragment starts at false.
     */
    private var navigatedToPush = false

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first.
        analyticsFunctions.logEvent("Main_Page_1st_Appear", null)
        with(navArgs) {
            // An empty title means the screen was not opened from a notification. A null message
            // is sent as an empty string.
            if (title.isNotEmpty()) {
                // Fails fast if the application does not implement NotificationAnalyticsData
                requireContext().applicationContext as NotificationAnalyticsData
                analyticsFunctions.logEvent(
                    "notification_tapped",
                    Bundle().apply {
                        putString(
                            "notification_title",
                            title
                        )
                        putString(
                            "notification_message",
                            message.orEmpty()
                        )
                    })
            }
            // For example, with isPush true the first onResume sets the flag and navigates, and a
            // resume after the dialog closes skips this block.
            if (isPush && !navigatedToPush) {
                navigatedToPush = true
                findNavController().navigate(
                    R.id.pushDialog,
                    bundleOf("push_name" to pushName)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // launchWhenStarted pauses collection while the view is below STARTED. collectLatest
        // cancels an unfinished recolouring when a newer item arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            (requireActivity().application as MainNavListener).navItemBuffer
                .collectLatest { currentNavDestination ->
                    val blue = requireContext().getColor(R.color.blue)
                    val grey = requireContext().getColor(R.color.grey)
                    // Every bottom-bar element is reset to grey first, so only the current
                    // destination's pair stays blue. RAC matches nothing, so all stay grey.
                    with(binding.bottomBar) {
                        subtitle.setTextColor(grey)
                        icon.setColorFilter(grey, PorterDuff.Mode.SRC_IN)
                        titleText.setTextColor(grey)
                        separator.setColorFilter(grey, PorterDuff.Mode.SRC_IN)
                        badge.setTextColor(grey)
                        progress.setColorFilter(grey, PorterDuff.Mode.SRC_IN)
                    }
                    // For ADVICE, all six elements are first set to grey, and then only badge and
                    // progress turn blue.
                    when (currentNavDestination) {
                        MainNavItem.MAIN -> {
                            binding.bottomBar.apply {
                                subtitle.setTextColor(blue)
                                icon.setColorFilter(blue, PorterDuff.Mode.SRC_IN)
                            }
                        }
                        MainNavItem.ADVICE -> {
                            binding.bottomBar.apply {
                                badge.setTextColor(blue)
                                progress.setColorFilter(blue, PorterDuff.Mode.SRC_IN)
                            }
                        }
                        MainNavItem.STATS -> {
                            binding.bottomBar.apply {
                                titleText.setTextColor(blue)
                                separator.setColorFilter(blue, PorterDuff.Mode.SRC_IN)
                            }
                        }
                        MainNavItem.RAC -> {}
                    }
                }
        }
        // The observer launched above is registered before this branch, so it runs on first runs
        // as well.
        if (isFirstRun.get()) {
            // runCatching turns any exception from the lookup into null. A failed lookup therefore
            // takes the else branch, like false, and logs false before opening the lifetime offer.
            when (runCatching { remoteConfigRepo.isNewOnboardingFlowEnabled() }.getOrNull()) {
                true -> {
                    analyticsFunctions.logEvent(
                        "onboarding_variant_shown",
                        Bundle().apply {
                            putBoolean(
                                "new_onboarding_variant_shown",
                                true
                            )
                        })
                    findNavController().navigate(R.id.action_mainFragment_to_onboardingFragment)
                }

                else -> {
                    analyticsFunctions.logEvent(
                        "onboarding_variant_shown",
                        Bundle().apply {
                            putBoolean(
                                "new_onboarding_variant_shown",
                                false
                            )
                        })
                    findNavController().navigate(R.id.action_mainFragment_to_lifetimeOfferFragment)
                }
            }
        } else {
            // Cleared before logging, so the first-open events go out only while the preference is
            // still true.
            if (mainScreenFirstAppear.get()) {
                mainScreenFirstAppear.set(false)
                analyticsFunctions.logEvent("main_page_first_open", null)
                analyticsFunctions.logAppsFlyerEvent("first_open")
            }
            // The nested host's own controller drives the bottom navigation, not this fragment's
            // findNavController.
            val navHostFragment =
                binding.mainFragmentContainer.getFragment<NavHostFragment>()
            // Insets are applied only on the non-first-run path.
            binding.bottomBar.bottomNavInsets
                .applyNavigationBarInsets()
            with(binding.bottomNavigationView) {
                val navController = navHostFragment.navController
                setupWithNavController(navController)
            }
        }
    }
}
