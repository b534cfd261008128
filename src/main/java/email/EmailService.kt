/*
 * Retrofit interface that POSTs breakdown form data as the request body to SendEmail, with a fixed
 * subscription-key header.
 */
package email

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import breakdown.form.BreakdownData

interface EmailService {
    @Headers("Ocp-Apim-Subscription-Key: YOUR_SUBSCRIPTION_KEY")
    @POST("SendEmail")
    suspend fun sendEmail(@Body breakdownData: BreakdownData)
}
