package contactus

import app.singletons.ContactUsFailure
import app.singletons.ContactUsState
import app.singletons.ContactUsViewModel
import app.singletons.SharedInstanceOne
import app.singletons.SharedInstanceTwo

/** The contact form's view model, under the name the screen uses. */
typealias ContactUsFragmentViewModel = ContactUsViewModel

/** The form is being sent (the screen shows its progress). */
val ShowProgress: ContactUsState
    get() = SharedInstanceOne.INSTANCE

/** The form was sent (the screen thanks the user). */
val SubmitSuccess: ContactUsState
    get() = SharedInstanceTwo.INSTANCE

/** Sending failed, with the cause. */
typealias SubmitFailed = ContactUsFailure
