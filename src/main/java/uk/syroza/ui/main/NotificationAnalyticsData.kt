package uk.syroza.ui.main

/**
 * Marker implemented by the application; callers cast the application context to it.
 */
interface NotificationAnalyticsData
