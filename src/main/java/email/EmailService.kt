package email

import Ha.a_2
import Ha.k_2
import Ha.o_2
import breakdown.form.BreakdownData

interface EmailService {
    @k_2("Ocp-Apim-Subscription-Key: YOUR_SUBSCRIPTION_KEY")
    @o_2("SendEmail")
    suspend fun sendEmail(@a_2 breakdownData: BreakdownData)
}
