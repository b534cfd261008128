package uk.syroza.rateus

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.rateus.RateUsTriggersData
import app.rateus.UserPrefsSerializer

import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

class RateUsManager(private val context: Context) {
    /**
     * State lives in the "userPrefs" file, read and written through UserPrefsSerializer.
     */
    private val Context.dataStore: DataStore<RateUsTriggersData> by dataStore(
        fileName = "userPrefs",
        serializer = UserPrefsSerializer
    )

    // records a crash on the previous run and resets the stored state when the app version increases
    fun initialChecks(currentAppVersion: Long) {
        // Returns before the checks finish, so reads made right after this call may still see the
        // old state.
        GlobalScope.launch { // initial checks
            // Runs before the version check, so an upgrade reset below replaces the crash time
            // just recorded.
            if (FirebaseCrashlytics.getInstance().core.didCrashOnPreviousExecution) {
                context.dataStore.updateData { currentState: RateUsTriggersData ->
                    currentState.copy(
                        lastCrashTime = Date()
                    )
                } // update the last crash time
            } // record first app launch after previous crash
            val dataStoredVersion: Long = context.dataStore.data.first().appVersion
            // An equal or lower stored version keeps the state; only an increase resets it to
            // DEFAULT.
            if (currentAppVersion > dataStoredVersion) { // reset the state and set the current version
                context.dataStore.updateData { _: RateUsTriggersData ->
                    RateUsTriggersData.DEFAULT.copy(
                        appVersion = currentAppVersion
                    )
                }
            }
        }
    }
    // function to track app review request
    suspend fun onReviewRequested() {
        // The previous lastRequestTime moves into secondRequestTime, so the two most recent
        // request times are kept, and launchCounter grows by one per request.
        context.dataStore.updateData { currentState: RateUsTriggersData ->
            currentState.copy(
                lastRequestTime = Date(), // update the last request time
                secondRequestTime = currentState.lastRequestTime, // update the second request time
                launchCounter = currentState.launchCounter.inc() // increment the launch counter
            )
        }
    }
    // function to track app review
    suspend fun onReviewed() {
        context.dataStore.updateData { currentState: RateUsTriggersData ->
            currentState.copy(
                isReviewPressed = true // update the review status
            )
        }
    }

    /**
     * A review may be asked for when the user has not reviewed yet, the app has not crashed within
     * VERY_SHORT_DURATION, the last request is SHORT_DURATION old and the one before it
     * LONG_DURATION old (so at most two requests a month).
     */
    private fun canAskForReview(state: RateUsTriggersData): Boolean {
        val now = Date().time
        return !state.isReviewPressed &&
            now - state.lastCrashTime.time >= VERY_SHORT_DURATION.inWholeMilliseconds &&
            now - state.lastRequestTime.time >= SHORT_DURATION.inWholeMilliseconds &&
            now - state.secondRequestTime.time >= LONG_DURATION.inWholeMilliseconds
    }

    // whether the rate-us card may be shown on a test result
    suspend fun shouldShowRateUs(): Boolean = canAskForReview(context.dataStore.data.first())

    // whether the store review may be asked for after a hazard perception exam
    suspend fun shouldShowReview(): Boolean = canAskForReview(context.dataStore.data.first())

    // whether a review may be asked for during a mock test; once until the state is reset
    suspend fun shouldAskForReviews(): Boolean {
        val state = context.dataStore.data.first()
        return !state.wasRequestedByQuestionLimit && canAskForReview(state)
    }

    // function to track a review request shown during a mock test
    suspend fun markReviewShown() {
        context.dataStore.updateData { currentState: RateUsTriggersData ->
            currentState.copy(
                lastRequestTime = Date(),
                secondRequestTime = currentState.lastRequestTime,
                launchCounter = currentState.launchCounter.inc(),
                wasRequestedByQuestionLimit = true,
                requestedByExamCounter = currentState.requestedByExamCounter.inc()
            )
        }
    }

    companion object {
        val VERY_SHORT_DURATION: Duration = 1.days
        val SHORT_DURATION: Duration = 7.days
        val LONG_DURATION: Duration = 30.days
    }
}
