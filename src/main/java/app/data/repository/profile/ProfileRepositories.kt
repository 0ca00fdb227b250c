/*
 * Two thin repositories: one passes the time-limit request to ReportService, and the other exposes
 * the stored API base URL.
 */
package app.data.repository.profile

import app.data.prefs.AppPreferences
import app.data.source.report.ReportService

/** The user's time limit, from the API. */
class ProfileRepository(private val remote: ReportService) {
    fun getTimeLimit(username: String, deviceId: String) = remote.getTimeLimit(username, deviceId)
}

/** The local settings the API client reads. */
class ProfileLocalRepository(private val prefs: AppPreferences) {
    /**
     * Falls back to the default URL when none is stored.
     */
    fun getApiUrl(): String = prefs.getApiUrl()
}
