package uk.syroza.repo

import http.HttpClient

class BreakdownRepo(
    private val client: HttpClient,
    private val apiService: ApiService
) {
    /**
     * Any exception from sendData, cancellation included, comes back as a failed Result instead of
     * being thrown.
     */
    suspend fun sendData(data: Any?) = kotlin.runCatching {
        apiService.sendData(data)
    }
}
