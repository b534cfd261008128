/*
 * Sets up the shared Firebase Remote Config instance once, when the repo is built, and exposes a
 * fetch and the onboarding flag. Construction sets a minimum fetch interval of 3600 seconds, a
 * fetch timeout from remoteConfigFetchTimeout and defaults of false for both keys.
 */
package uk.syroza.repo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.tasks.await
import uk.syroza.ui.splash.remoteConfigFetchTimeout

class RemoteConfigRepo {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        // Any exception while configuring is discarded. The two async tasks are not awaited, so
        // nothing orders them before a later fetch.
        runCatching {
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60.minutes.inWholeSeconds)
                .setFetchTimeoutInSeconds(remoteConfigFetchTimeout.inWholeSeconds)
                .build()
            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.setDefaultsAsync(
                mapOf(
                    "newOnboardingFlow" to false,
                    "extendedFreeQuestions" to false,
                )
            )
        }
    }

    /**
     * Failures come back as a failed Result instead of being thrown to the caller.
     */
    suspend fun fetchAndActivate2(): Result<Boolean> = runCatching {
        remoteConfig.fetchAndActivate().await()
    }

    /**
     * Until a fetch is activated this returns the registered default, false.
     */
    fun isNewOnboardingFlowEnabled(): Boolean = remoteConfig.getBoolean("newOnboardingFlow")
}
