package uk.syroza.di.network

import android.content.Context
import android.os.Build
import app.billing.PremiumProductStore
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import com.fredporciuncula.flow.preferences.Preference

class NetworkFunctions(
   private val applicationContext: Context,
   private val purchaseManager: PremiumProductStore,
) {
   private val httpClient = OkHttpClient()

   lateinit var firebasePushToken: Preference<String>
   lateinit var sentFirebasePushToken: Preference<String>
   lateinit var userKey: Preference<String>
   lateinit var boughtSubscription: Preference<String?>

   suspend fun generateAnalyticsKey(): String =
      withContext(Dispatchers.IO) { UUID.randomUUID().toString() }

   suspend fun sendContactUs(emailFrom: String, nameFrom: String, messageBody: String) {
      val httpUrl = BackendUrl.resolve("https://s1.service-host.example/public/mail")
         .toHttpUrl()

      val requestBody: RequestBody = FormBody.Builder()
         .add("source", "Android")
         .add("osVer", Build.VERSION.RELEASE)
         .add("model", "${Build.MANUFACTURER} ${Build.MODEL}")
         .apply {
            // Product ids of everything bought, sent only when something was bought
            StringBuilder()
               .apply {
                  if (purchaseManager.premiumPurchased.get()) {
                     append(boughtSubscription.get())
                  }
                  if (purchaseManager.isExclusiveHazardClipsPurchased.get()) {
                     append("dt_exclusive_hazard_clips")
                  }
               }
               .takeIf { it.isNotEmpty() }
               ?.toString()
               ?.let { add("boughtContent", it) }
            add("pushToken", firebasePushToken.get())
         }
         .add("appVer", "2.4.1 (1)")
         .add("email", emailFrom)
         .add("name", nameFrom)
         .add("bodyText", messageBody)
         .build()

      val request = Request.Builder()
         .url(httpUrl)
         .post(requestBody)
         .build()

      withContext(Dispatchers.IO) {
         httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException()
         }
      }
   }

   suspend fun sendPushToken() {
      val token = firebasePushToken.get()

      val httpUrl = BackendUrl.resolve("https://s1.service-host.example/public/udid")
         .toHttpUrl()

      val requestBody: RequestBody = FormBody.Builder()
         .add("name", applicationContext.packageName)
         .add("token", token)
         .add("user_key", userKey.get())
         .build()

      val request = Request.Builder()
         .url(httpUrl)
         .post(requestBody)
         .build()

      withContext(Dispatchers.IO) {
         httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException(response.message)
         }
      }

      sentFirebasePushToken.set(token)
   }

   suspend fun setPaid() {
      val httpUrl = BackendUrl.resolve("https://s1.service-host.example/public/udid")
         .toHttpUrl().newBuilder()
         .addPathSegment("set_paid")
         .build()

      val requestBody: RequestBody = FormBody.Builder()
         .add("name", applicationContext.packageName)
         .add("token", firebasePushToken.get())
         .add("user_key", userKey.get())
         .build()

      val request = Request.Builder()
         .url(httpUrl)
         .post(requestBody)
         .build()

      withContext(Dispatchers.IO) {
         httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException()
         }
      }
   }

   suspend fun setTestDate(days: Int) {
      val test = SimpleDateFormat("yyyy-MM-dd", Locale.US)
         .format(Date(Instant.now().plus(days.toLong(), ChronoUnit.DAYS).toEpochMilli()))

      val httpUrl = BackendUrl.resolve("https://s1.service-host.example/public/udid")
         .toHttpUrl().newBuilder()
         .addPathSegment("test_date")
         .build()

      val requestBody: RequestBody = FormBody.Builder()
         .add("name", applicationContext.packageName)
         .add("token", firebasePushToken.get())
         .add("date", test)
         .build()

      val request = Request.Builder()
         .url(httpUrl)
         .post(requestBody)
         .build()

      withContext(Dispatchers.IO) {
         httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException(response.message)
         }
      }
   }
}
