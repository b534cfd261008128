package uk.syroza.repo

import breakdown.form.BreakdownData
import email.EmailService
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import uk.syroza.di.network.BackendUrl

class BreakdownRepo {
    /**
     * Logs request lines and response codes for every call, without headers or bodies.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
        .build()
    /**
     * Built on first use, with the logging client.
     */
    private val apiService: EmailService by lazy { createEmailService(client) }

    /**
     * Send the breakdown data to the backend.
     */
    /**
     * Any exception from sendData, cancellation included, comes back as a failed Result instead of
     * being thrown.
     */
    suspend fun sendData(data: BreakdownData): Result<Unit> = runCatching {
        // Any exception from sendEmail becomes a failed Result instead of propagating.
        apiService.sendEmail(data)
        Unit
    }

    /**
     * The form's send (SubmitBreakdown): a failed send throws, so the form is not marked completed.
     */
    suspend fun save(data: BreakdownData) = sendData(data).getOrThrow()

    /** The repo's email service (DispatchingLambda kind 5). */
    fun emailService(): EmailService = apiService

    /**
     * The email service over the backend's base URL (through the backend setting), with the
     * kotlinx JSON converter (every field sent, defaults included) and the given client.
     */
    private fun createEmailService(client: OkHttpClient): EmailService = Retrofit.Builder()
        .baseUrl(BackendUrl.resolve("https://uat-services.example/AdobeAPI/"))
        .addConverterFactory(Json { encodeDefaults = true }.asConverterFactory("application/json".toMediaType()))
        .client(client)
        .build()
        .create(EmailService::class.java)
}
