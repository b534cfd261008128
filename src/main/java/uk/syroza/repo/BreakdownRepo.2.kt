package uk.syroza.repo

import breakdown.form.BreakdownData
import email.EmailService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class BreakdownRepo {
    /**
     * Logs full request and response bodies for every call.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        .build()
    /**
     * Built on first use, with the logging client.
     */
    private val apiService: EmailService by lazy { createEmailService(client) }

    /**
     * Send the breakdown data to the backend.
     */
    suspend fun sendData(data: BreakdownData): Result<Unit> = runCatching {
        // Any exception from sendEmail becomes a failed Result instead of propagating.
        apiService.sendEmail(data)
        Unit
    }
}
