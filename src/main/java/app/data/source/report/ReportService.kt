/*
 * Builds each API request from the stored base URL and fetches it through ReportApi when the
 * Observable is subscribed. Gson then parses the JSON into domain types.
 */
package app.data.source.report

import app.data.report.ReportApi
import app.data.repository.profile.ProfileLocalRepository
import app.vpn.domain.data.AnnouncementData
import app.vpn.domain.data.ServerData
import app.vpn.domain.data.TimeLimitData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.net.URLEncoder

/** The API's calls, against the base URL of the local settings. */
class ReportService(private val api: ReportApi, private val local: ProfileLocalRepository) {
    private val gson = Gson()

    fun getServers(): Observable<List<ServerData>> = Observable.fromCallable {
        // The TypeToken keeps the List element type, which a plain class literal would lose. The
        // base URL is joined without a separator, so it must end with a slash, as the default
        // does.
        gson.fromJson<List<ServerData>>(api.get(local.getApiUrl() + "servers"), object : TypeToken<List<ServerData>>() {}.type)
    }

    fun getTimeLimit(username: String, deviceId: String): Observable<TimeLimitData> = Observable.fromCallable {
        // Both values are form-encoded; for example, "a b&c" becomes "a+b%26c".
        val query = "username=" + URLEncoder.encode(username, "UTF-8") + "&device=" + URLEncoder.encode(deviceId, "UTF-8")
        gson.fromJson(api.get(local.getApiUrl() + "time-limit?" + query), TimeLimitData::class.java)
    }

    fun getLatestAnnouncement(): Observable<AnnouncementData> = Observable.fromCallable {
        // An empty body parses to null, which fromCallable turns into a NullPointerException error
        // instead of an item.
        gson.fromJson(api.get(local.getApiUrl() + "announcements/latest"), AnnouncementData::class.java)
    }
}
