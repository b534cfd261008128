package uk.syroza

import android.content.Context
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uk.syroza.ui.MainActivity
import uk.syroza.ui.splash.SplashActivity

/** Starts the program as the launcher does and drives it the way a user would. */
object Launcher {

    val app: Application get() = RuntimeEnvironment.getApplication() as Application

    val settings get() = app.getSharedPreferences("system_settings", Context.MODE_PRIVATE)

    /** Runs the main looper (and lets the app's background work finish) until [done] holds. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Advances the clock as well, so posted-delayed work and layout frames run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Lets queued work settle for [ms]. */
    fun settle(ms: Long = 500) { idleUntil(ms) { false } }

    /** The stubs' local backend; the app's backend setting points at it. */
    val backend: localbackend.LocalBackendServer by lazy { localbackend.LocalBackendServer.start(0).useAsBackend() }

    /** The main screen that [start] opened last, to move it through its lifecycle. */
    lateinit var main: org.robolectric.android.controller.ActivityController<MainActivity>

    /**
     * Launcher -> SplashActivity -> MainActivity, as a user opening the app. The store starts unpaid
     * (its state outlives a test), holding only the [owned] purchase if one is given.
     */
    fun start(owned: String? = null): MainActivity {
        playbilling.LocalPlayStore.reset()
        owned?.let { playbilling.LocalPlayStore.addOwnedPurchase(it) }
        backend
        deliverPushToken()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(this.app)
        var intent: android.content.Intent? = null
        check(idleUntil { intent = app.nextStartedActivity; intent != null }) { "splash did not open the main screen" }
        check(splash.get().isFinishing) { "splash stayed on the back stack" }
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return main.get()
    }

    /** Starts as a user who bought the full kit through the store (the billing stand-in) and picked [vehicle]. */
    fun startPremium(vehicle: String = "Car"): MainActivity {
        settings.edit().putBoolean("core.is.update", false).commit()
        val main = start(owned = "sub_dt_full_kit")
        check(idleUntil { settings.getBoolean("billing.premium.is_purchased", false) }) { "premium not restored" }
        main.window.decorView.tap(vehicle)
        return main
    }

    /** The root view of the dialog fragment showing now, or null. */
    fun dialogRoot(activity: FragmentActivity): View? =
        resumedFragments(activity).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .firstOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView

    /** Runs the push-messaging service the messaging SDK started (a new token), as the system would. */
    fun deliverPushToken() {
        settle(100)
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.action == "com.google.firebase.MESSAGING_EVENT") {
                Robolectric.buildService(uk.syroza.service.FirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
            }
        }
    }

    /** The fragments currently resumed, children first. */
    fun resumedFragments(activity: FragmentActivity): List<Fragment> {
        fun walk(fs: List<Fragment>): List<Fragment> =
            fs.filter { it.isResumed }.flatMap { walk(it.childFragmentManager.fragments) + it }
        return walk(activity.supportFragmentManager.fragments)
    }

    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        resumedFragments(activity).filterIsInstance<T>().firstOrNull()

    /** The texts of the visible TextViews under [root]. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}

/** The visible view showing [text], or null. */
fun View.findText(text: String): TextView? {
    if (visibility != View.VISIBLE) return null
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/** Taps the view showing [text] (or its nearest clickable parent), as a finger would. */
fun View.tap(text: String) {
    var v: View? = findText(text) ?: error("no \"$text\" on screen: ${Launcher.texts(this)}")
    while (v != null && !v.isClickable) v = v.parent as? View
    checkNotNull(v) { "\"$text\" is not clickable" }.performClick()
    Launcher.settle()
}

/** The Compose root under this view, if any. */
fun View.composeRoot(): androidx.compose.ui.node.RootForTest? {
    if (this is androidx.compose.ui.node.RootForTest) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).composeRoot()?.let { return it }
    return null
}

private fun View.composeNodes(): List<SemanticsNode> =
    composeRoot()?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

/** The texts Compose shows under this view. */
fun View.composeTexts(): List<String> = composeNodes().flatMap { node ->
    node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text }
}

/** Taps the Compose element showing [text]. */
fun View.composeTap(text: String) {
    val node = composeNodes().firstOrNull { node ->
        (node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } ||
            node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null }.orEmpty().contains(text)) &&
            node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)
    } ?: error("no \"$text\" to tap in ${composeTexts()}")
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    Launcher.settle()
}
