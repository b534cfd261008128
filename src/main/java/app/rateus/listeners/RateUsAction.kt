/*
 * Reacts to the values a rate-us dialog receives, choosing its behaviour by the kind fixed at
 * construction. Kind 1 launches the in-app review flow, and kind 2 opens an email composer filled
 * in with app and device details. Kind 0 dismisses the dialog on a count above one, and any other
 * kind repaints the five star images. The value's runtime type must match the kind, or the cast
 * throws ClassCastException. Every path goes through the held dialog, so it must be attached,
 * because requireContext and requireActivity throw otherwise.
 */
package app.rateus.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.di.Event
import timber.log.Timber
import uk.syroza.R
import uk.syroza.ui.rateus.RateUsDialogFragment
import uk.syroza.ui.rateus.RateUsState
import java.util.UUID

/**
 * The kind is read on every call, so one instance always handles a single kind of value.
 */
class RateUsAction(
    private val dialog: RateUsDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                value as Event<*>
                // The body runs only when getContentIfNotHandled returns non-null. A null result
                // skips the review flow and leaves the dialog open.
                if (value.getContentIfNotHandled() != null) {
                    Timber.tag("RateUsDialogFragment").e("rateAppEvent was triggered with review api")
                    val reviewInfo = dialog.reviewInfo
                    // Without review info nothing is launched, but the dialog below is still
                    // dismissed.
                    if (reviewInfo != null) {
                        val task =
                            dialog.reviewManager?.launchReviewFlow(dialog.requireActivity(), reviewInfo)
                        task?.addOnCompleteListener { }
                    }

                    // Dismissal does not wait for the review task to complete.
                    dialog.dismiss()
                }
            }

            2 -> {
                value as Event<*>
                if (value.getContentIfNotHandled() != null) {

                    // The version name is read for this app's own package with flags 0.
                    val versionName: String? = dialog.requireContext().packageManager
                        .getPackageInfo(dialog.requireContext().packageName, 0).versionName

                    // Keeps the text before the first hyphen, so "2.3.1-beta" becomes "2.3.1". A
                    // name with no hyphen is kept whole.
                    val versionNumber = versionName?.substringBefore("-")

                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf("feedback@support.example")
                        )
                        // A failed lookup is only logged and leaves this null, so the subject then
                        // carries no app name.
                        var applicationInfo: ApplicationInfo? = null
                        try {
                            applicationInfo = dialog.requireContext().packageManager.getApplicationInfo(
                                dialog.requireContext().applicationInfo.packageName, 0
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            Timber.d("The package with the given name cannot be found on the system.")
                        }
                        // The label gets a trailing space, so the subject reads, for example,
                        // "Feedback App 2.3.1". With no info it reads "Feedback 2.3.1".
                        val applicationName =
                            if (applicationInfo == null) "" else dialog.requireContext().packageManager.getApplicationLabel(
                                applicationInfo
                            ).toString() + " "
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Feedback $applicationName$versionNumber"
                        )
                    }
                    val context = dialog.requireContext()
                    // This integer version code goes into the body, alongside the number taken
                    // from the name in the subject.
                    val versionCode = context.packageManager
                        .getPackageInfo(context.packageName, 0).versionCode
                    // The body starts with the customer_issues string, then blank lines for the
                    // user's own text, then one line per device detail. The random UUID is
                    // different on every send.
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        context.getString(R.string.customer_issues) + "\n\n\n\n\n\n" +
                            "\nVersionCode : " + versionCode +
                            "\nDevice Manufacturer : " + Build.MANUFACTURER +
                            "\nDevice Brand/Model : " + Build.MODEL +
                            "\nSystem Version: " + Build.VERSION.RELEASE +
                            "\nSDK: " + Build.VERSION.SDK_INT +
                            "\nID: " + UUID.randomUUID()
                    )
                    // NEW_TASK lets the composer open as a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If no app can handle mailto, the failure is only logged and the dialog stays
                    // open.
                    try {
                        dialog.requireActivity().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.d("No activity found to handle the feedback email intent.")
                    }
                }
            }

            // A value of 2 or more dismisses the dialog; 1, 0 and negative values are ignored.
            0 -> {
                value as Int
                if (value > 1)
                    dialog.dismiss()
            }

            else -> {
                // Each state fills that many stars from the left and greys the rest, so THREE_STAR
                // shows stars 1–3 filled and 4–5 grey. Null leaves the images unchanged.
                value as RateUsState?
                when (value) {
                    RateUsState.ONE_STAR -> {
                        dialog.binding.star1.setImageResource(R.drawable.star)
                        dialog.binding.star2.setImageResource(R.drawable.grey_star)
                        dialog.binding.star3.setImageResource(R.drawable.grey_star)
                        dialog.binding.star4.setImageResource(R.drawable.grey_star)
                        dialog.binding.star5.setImageResource(R.drawable.grey_star)
                    }

                    RateUsState.TWO_STAR -> {
                        dialog.binding.star1.setImageResource(R.drawable.star)
                        dialog.binding.star2.setImageResource(R.drawable.star)
                        dialog.binding.star3.setImageResource(R.drawable.grey_star)
                        dialog.binding.star4.setImageResource(R.drawable.grey_star)
                        dialog.binding.star5.setImageResource(R.drawable.grey_star)
                    }

                    RateUsState.THREE_STAR -> {
                        dialog.binding.star1.setImageResource(R.drawable.star)
                        dialog.binding.star2.setImageResource(R.drawable.star)
                        dialog.binding.star3.setImageResource(R.drawable.star)
                        dialog.binding.star4.setImageResource(R.drawable.grey_star)
                        dialog.binding.star5.setImageResource(R.drawable.grey_star)
                    }

                    RateUsState.FOUR_STAR -> {
                        dialog.binding.star1.setImageResource(R.drawable.star)
                        dialog.binding.star2.setImageResource(R.drawable.star)
                        dialog.binding.star3.setImageResource(R.drawable.star)
                        dialog.binding.star4.setImageResource(R.drawable.star)
                        dialog.binding.star5.setImageResource(R.drawable.grey_star)
                    }

                    RateUsState.FIVE_STAR -> {
                        dialog.binding.star1.setImageResource(R.drawable.star)
                        dialog.binding.star2.setImageResource(R.drawable.star)
                        dialog.binding.star3.setImageResource(R.drawable.star)
                        dialog.binding.star4.setImageResource(R.drawable.star)
                        dialog.binding.star5.setImageResource(R.drawable.star)
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
