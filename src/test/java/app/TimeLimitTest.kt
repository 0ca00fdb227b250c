/*
 * Runs ConnectionActivity against the test's fake API and checks the time-limit request and how
 * the date views show either an error or a paid end date. It then follows an announcement from the
 * API through the use case into the Room table, and checks the TimeUtils date arithmetic. Each
 * screen test seeds the API and the stored auth before launch, because the request goes out once
 * the activity has started. idleUntil polls because the answers arrive asynchronously.
 */
package app

import android.view.View
import android.widget.TextView
import app.domain.repository.announcement.AnnouncementRepository
import app.vpn.domain.announcement.GetAnnouncementsUseCase
import app.vpn.domain.data.AnnouncementData
import app.vpn.viewmodel.util.TimeUtils
import com.app.cache.db.AppDatabase
import com.app.mobile.connection.ConnectionActivity
import com.emaratvpn.ae.R
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigInteger
import java.security.MessageDigest
import java.time.LocalDate
import java.util.concurrent.TimeUnit

class TimeLimitTest : AppTest() {
    private fun ConnectionActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun withoutAPaidSubscriptionTheDatesShowTheError() {
        storeAuth("carol")
        val activity = launch<ConnectionActivity>()
        idleUntil("the time-limit answer") { api.lastTimeLimitQuery() != null && activity.text(R.id.start_date_text_view) == app.getString(R.string.error_loading_end_date) }
        // The device value is the MD5 of ANDROID_ID as upper-case hex; BigInteger(1, ...) keeps
        // the number positive, and toString(16) drops leading zeros.
        val device = BigInteger(1, MessageDigest.getInstance("MD5").digest(ANDROID_ID.toByteArray())).toString(16).uppercase()
        // The exact string also fixes the order of the parameters: username first, then device.
        assertEquals("username=carol&device=$device", api.lastTimeLimitQuery())
        assertEquals(app.getString(R.string.error_loading_end_date), activity.text(R.id.end_date_text_view))
        assertFalse(activity.findViewById<View>(R.id.expiry_date_text_view).isShown)
    }

    @Test
    fun aPaidEndDateShowsTheDaysLeftAndTheDates() {
        // The end date is twelve days from today, so the expected plural and dates hold whatever
        // day the test runs.
        val end = LocalDate.now().plusDays(12)
        api.setEndDate("dave", end.toString())
        storeAuth("dave")
        val activity = launch<ConnectionActivity>()
        val expiry = activity.findViewById<TextView>(R.id.expiry_date_text_view)
        idleUntil("the days left") { expiry.visibility == View.VISIBLE }
        assertEquals(app.resources.getQuantityString(R.plurals.days_remaining, 12, 12), expiry.text.toString())
        assertEquals(TimeUtils().formatDate(end), activity.text(R.id.start_date_text_view))
        assertEquals(TimeUtils().formatDate(end), activity.text(R.id.end_date_text_view))
    }

    @Test
    fun theLatestAnnouncementIsStoredAndReadBack() {
        val none = koin<AnnouncementRepository>().getAnnouncement().subscribeOn(Schedulers.io())
        // Nothing is stored yet, so no row arrives within 300 ms and the empty fallback yields an
        // empty list.
        assertTrue(none.timeout(300, TimeUnit.MILLISECONDS, Observable.empty()).toList().blockingGet().isEmpty())
        api.setAnnouncement("""{"id":"a1","title":"Maintenance","message":"Back soon","isUpdate":true,"versionCode":"7"}""")
        launch<ConnectionActivity>()
        var received: AnnouncementData? = null
        koin<GetAnnouncementsUseCase>().execute(object : DisposableObserver<Any>() {
            override fun onNext(t: Any) {
                received = t as AnnouncementData
            }
            override fun onError(e: Throwable) = throw e
            override fun onComplete() {}
        })
        idleUntil("the announcement") { received != null }
        assertEquals(AnnouncementData("a1", "Maintenance", "Back soon", true, "7"), received)
        // Reading the table shows that the announcement was stored, not only delivered to the
        // observer.
        val rows = koin<AppDatabase>().announcementDao().getAnnouncements().subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("a1" to "Back soon"), rows.map { it.id to it.message })
    }

    @Test
    fun daysAreCountedFromToday() {
        val time = TimeUtils()
        val today = LocalDate.of(2026, 12, 15)
        // From the fixed today, sixteen days remain in the month and one more reaches the target,
        // giving 17; an earlier target counts as negative.
        assertEquals(17, time.daysUntil(time.parseDate("2027-01-01"), today))
        assertEquals(0, time.daysUntil(time.parseDate("2026-12-15"), today))
        assertEquals(-5, time.daysUntil(time.parseDate("2026-12-10"), today))
        assertEquals("01 Jan 2027", time.formatDate("2027-01-01"))
    }
}
