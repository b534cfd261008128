package app.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import drawer.DrawerProfileLink
import uk.syroza.repo.TheoryTutorRepository
import email.DatabaseHolder
import uk.syroza.ui.MainActivity
import uk.syroza.ui.theory.tutor.video.TheoryTutorVideoActivity

/**
 * The merged Hilt base (Hilt_X) of the activities. [mode] is R8's merge id of the subclass. The
 * activity's component is built on first use; fields are injected as soon as the activity has a
 * context, that is before the subclass's onCreate body runs.
 */
abstract class BaseActivity(mode: Int = 0) : AppCompatActivity(), GeneratedComponentManagerHolder {

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    private val componentManager: ActivityComponentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityComponentManager(this)
    }

    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager.savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        if (!injected) {
            injected = true
            injectMembers(this, generatedComponent() as ActivityComponent)
        }
    }
}

/**
 * The members injectors of the activity entry points; SplashActivity has no fields. The @Named
 * fields get the binding their qualifier names, by ServiceProvider2 id.
 */
fun injectMembers(activity: Activity, component: ActivityComponent) {
    val singleton = component.singletonComponent
    when (activity) {
        is MainActivity -> {
            // unscoped, never read
            activity.defaultDrawerProfileLink = DrawerProfileLink()
            activity.notificationHelper = singleton.notificationSchedulerProvider.provide()
            activity.analyticsFunctions = singleton.analyticsLoggerProvider.provide()
            // the activity's one BillingManager
            activity.billingManager = component.secondaryProvider.provide()
            // "core.firebase.sent_push_token"
            activity.pushNotificationKey = singleton.sentFirebasePushTokenProvider.provide()
            activity.pushName = singleton.pushNameProvider.provide()
            activity.userKey = singleton.userKeyProvider.provide()
            activity.firebasePushToken = singleton.firebasePushTokenProvider.provide()
            // "core.sent_test_date_range"
            activity.analyticsEnabledFlow = singleton.testDateRangeProvider.provide()
            activity.isFirstRun = singleton.introStateProvider.provide()
            activity.isPurchaseInitiated = singleton.questionRepositoryProvider.provide()
            activity.purchaseManager = singleton.premiumProductStoreProvider.provide()
            // "core.test_date_range"
            activity.selectedProductId = singleton.testDateRangeSelectedProvider.provide()
        }
        is TheoryTutorVideoActivity -> {
            // over DatabaseHolder's database, which the tutor's clip list reads
            activity.theoryTutorRepository = TheoryTutorRepository((singleton.databaseHolderProvider.get() as DatabaseHolder).database)
        }
    }
}
