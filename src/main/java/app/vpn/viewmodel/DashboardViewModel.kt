/*
 * Runs a dashboard screen. It loads announcements, the last chosen server and the stored VPN auth,
 * and the base class has already started loading the server list. Each use case reports to an
 * inner observer that writes a Resource into a MutableLiveData. When auth arrives, a permanent
 * observer on vpnAuthState calls fetchTimeLimit, which hashes the device id and asks for the time
 * limit. TimeLimitObserver turns that answer into a count of days and two formatted dates.
 * onServerChanged saves the chosen server and, once auth is present, builds a VPN profile and
 * publishes the connection details through the credentials event.
 */
package app.vpn.viewmodel

import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.vpn.domain.announcement.GetAnnouncementsUseCase
import app.vpn.domain.data.AnnouncementData
import app.vpn.domain.data.TimeLimitData
import app.vpn.domain.data.VpnAuthData
import app.vpn.domain.server.GetLastServerUseCase
import app.vpn.domain.server.GetServersUseCase
import app.vpn.domain.server.SetLastServerUseCase
import app.vpn.domain.timelimit.GetTimeLimitUseCase
import app.vpn.domain.vpnauth.GetVpnAuthUseCase
import app.vpn.profile.VpnProfileBuilder
import app.vpn.viewmodel.mapper.AnnouncementMapper
import app.vpn.viewmodel.mapper.ServerMapper
import app.vpn.viewmodel.mapper.VpnAuthMapper
import app.vpn.viewmodel.model.Announcement
import app.vpn.viewmodel.model.ConnectionInfo
import app.vpn.viewmodel.model.Server
import app.vpn.viewmodel.model.VpnAuth
import app.vpn.viewmodel.resource.Resource
import app.vpn.viewmodel.resource.Status
import app.vpn.viewmodel.util.DeviceUtils
import app.vpn.viewmodel.util.SingleLiveEvent
import app.vpn.viewmodel.util.TimeUtils
import app.vpn.viewmodel.validation.CredentialsValidator
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import io.reactivex.observers.DisposableObserver
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalDate
import java.util.Locale

class DashboardViewModel(
    private val deviceUtils: DeviceUtils,
    private val timeUtils: TimeUtils,
    private val timeLimitUseCase: GetTimeLimitUseCase,
    private val vpnAuthUseCase: GetVpnAuthUseCase,
    private val vpnAuthMapper: VpnAuthMapper,
    private val announcementsUseCase: GetAnnouncementsUseCase,
    private val announcementMapper: AnnouncementMapper,
    setLastServerUseCase: SetLastServerUseCase,
    getLastServerUseCase: GetLastServerUseCase,
    getServersUseCase: GetServersUseCase,
    serverMapper: ServerMapper,
    validator: CredentialsValidator,
) : ServerViewModel(setLastServerUseCase, getLastServerUseCase, getServersUseCase, serverMapper, validator) {
    /**
     * Has no public getter: it is read by onServerChanged and watched by the observer registered
     * in loadVpnAuth.
     */
    private val vpnAuthState = MutableLiveData<Resource<VpnAuth>>()
    private val announcementState = MutableLiveData<Resource<Announcement>>()

    /**
     * Holds a day count, not a timestamp. It stays null until the first fetchTimeLimit call, and
     * createVpnProfile relies on that.
     */
    private val timeLimitState = MutableLiveData<Resource<Long>>()
    private val endDate = MutableLiveData<String>()
    private val startDate = MutableLiveData<String>()

    private val credentials = SingleLiveEvent<Resource<ConnectionInfo>>()

    /**
     * ServerViewModel's init has already run loadServers by this point. This class does not
     * override onLastServerLoaded, so loading the last server here only fills lastServer.
     */
    init {
        loadAnnouncements()
        loadLastServer()
        loadVpnAuth()
    }

    fun getStartDate(): LiveData<String> = startDate
    fun getCredentials(): LiveData<Resource<ConnectionInfo>> = credentials
    fun getEndDate(): LiveData<String> = endDate
    fun getTimeLimitState(): LiveData<Resource<Long>> = timeLimitState
    /**
     * Only re-saves the current server. serverSet fires when the save completes, or at once if no
     * server is selected.
     */
    fun refresh() {
        saveLastServer()
    }

    fun onStart() {
    }

    /**
     * A null server keeps the current selection. vpnAuthState is set to LOADING in init, so the
     * let block runs from then on. If auth is still loading or has failed, its data is null: auth
     * is requested again and the credentials event reports an error. The reload's result then
     * fetches the time limit through the observer on vpnAuthState.
     */
    fun onServerChanged(server: Server?) {
        if (server != null) {
            // Writes through the mutable getter so that saveLastServer and createVpnProfile read
            // the new server.
            getLastServer().value = server
            saveLastServer()
        }

        vpnAuthState.value?.let {
            val vpnAuth = it.data
            if (vpnAuth == null) {
                loadVpnAuth()
                credentials.value = Resource(Status.ERROR, null, "Error creating VPN profile, please try again")
            } else {
                createVpnProfile(vpnAuth)
            }
        }
    }

    /**
     * Checks run in order: a missing server gives the "getting server" error, a null profile gives
     * the profile error, and otherwise connection info is published as SUCCESS. Whatever the
     * outcome, the time limit is then requested if it has never been requested.
     */
    fun createVpnProfile(vpnAuth: VpnAuth) {
        val server = getLastServer().value
        if (server != null) {
            // A new builder is made on each call. Its profile's uuidString becomes the last field
            // of ConnectionInfo.
            val profile = VpnProfileBuilder().build(address = server.address)
            if (profile != null) {
                Timber.d("VPN AUTH: %s", vpnAuth)
                val connectionInfo = ConnectionInfo(
                    server.name,
                    vpnAuth.username,
                    vpnAuth.password,
                    profile.uuidString,
                )
                credentials.value = Resource(Status.SUCCESS, connectionInfo, null)
            } else {
                credentials.value = Resource(Status.ERROR, null, "Error creating VPN profile, please try again")
            }
        } else {
            credentials.value = Resource(Status.ERROR, null, "Error getting server, please try again")
        }

        // fetchTimeLimit sets LOADING before doing anything else, so the value is non-null after
        // any attempt, even a failed one. This call therefore runs only when no fetch has ever
        // started.
        if (timeLimitState.value == null) fetchTimeLimit(vpnAuth)
    }

    /**
     * LOADING is published first. A null auth then turns it into ERROR right away, with no request
     * made.
     */
    fun fetchTimeLimit(vpnAuth: VpnAuth?) {
        timeLimitState.value = Resource(Status.LOADING, null, null)
        if (vpnAuth != null) {
            val androidId: String =
                Settings.Secure.getString(deviceUtils.context.contentResolver, Settings.Secure.ANDROID_ID)
            // The device is identified by the upper-case hex MD5 of its ANDROID_ID
            var md: MessageDigest? = null
            try {
                md = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            md?.update(androidId.toByteArray(), 0, androidId.length)
            // BigInteger(1, …) reads the digest as a positive number, and toString(16) drops
            // leading zeros. A digest whose first byte is 0x0A therefore begins "A", not "0A", and
            // the string can be shorter than 32 characters.
            val androidIdMD5 = BigInteger(1, md?.digest()).toString(16).uppercase(Locale.US)
            Timber.d("fetchTimeLimit Device ID: $androidIdMD5")
            Timber.d("fetchTimeLimit AUTH: $vpnAuth")
            // The request carries the username and the hashed device id. Its result goes to
            // TimeLimitObserver.
            timeLimitUseCase.execute(
                TimeLimitObserver(),
                GetTimeLimitUseCase.TimeLimitParams.AuthRequestFactory.create(vpnAuth.username, androidIdMD5),
            )
        } else {
            Timber.e("Error retrieving time limit, VPN auth is null")
            timeLimitState.value = Resource(Status.ERROR, null, "Error retrieving the time limit")
        }
    }

    /**
     * Publishes LOADING before the use case starts, so the announcement state is never left empty
     * while a request is running.
     */
    fun loadAnnouncements() {
        announcementState.value = Resource(Status.LOADING, null, null)
        announcementsUseCase.execute(AnnouncementObserver())
    }

    fun loadVpnAuth() {
        vpnAuthState.value = Resource(Status.LOADING, null, null)
        vpnAuthUseCase.execute(VpnAuthObserver())
        // Registered on the first load only; a reload reuses it.
        if (!vpnAuthState.hasObservers()) vpnAuthState.observeForever(Observer { result ->
            // LOADING holds no auth yet; the result that follows fetches the time limit.
            if (result.status == Status.LOADING) return@Observer
            // An ERROR result has null data, so fetchTimeLimit publishes an ERROR time limit
            // instead of making a request.
            val vpnAuth = result.data
            fetchTimeLimit(vpnAuth)
        })
    }

    /**
     * Announcements, auth and the time limit are disposed here; super disposes the server use cases.
     */
    override fun onCleared() {
        // This class's own use cases are disposed first, and super then disposes the server use
        // cases.
        announcementsUseCase.dispose()
        vpnAuthUseCase.dispose()
        timeLimitUseCase.dispose()
        super.onCleared()
    }

    inner class VpnAuthObserver : DisposableObserver<Any>() {
        override fun onNext(t: Any) {
            val data = t as VpnAuthData
            // Setting the value while the observeForever callback is registered runs that
            // callback, which starts fetchTimeLimit with this auth.
            vpnAuthState.value = Resource(Status.SUCCESS, vpnAuthMapper.map(data), null)
            Timber.d("Gotten VPN auth: $data")
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error getting vpn auth")
            // ERROR carries no auth data, so a later onServerChanged reloads auth instead of
            // building a profile.
            vpnAuthState.value = Resource(Status.ERROR, null, e.localizedMessage)
        }

        override fun onComplete() {
        }
    }

    inner class AnnouncementObserver : DisposableObserver<Any>() {
        override fun onNext(t: Any) {
            val data = t as AnnouncementData
            announcementState.value = Resource(Status.SUCCESS, announcementMapper.map(data), null)
        }

        override fun onError(e: Throwable) {
            // The exception's message becomes the Resource message, and data stays null.
            announcementState.value = Resource(Status.ERROR, null, e.localizedMessage)
        }

        override fun onComplete() {
        }
    }

    inner class TimeLimitObserver : DisposableObserver<Any>() {
        override fun onError(e: Throwable) {
            Timber.e(e, "Error getting time limit")
            timeLimitState.value = Resource(Status.ERROR, null, e.localizedMessage)
        }

        override fun onComplete() {
            Timber.d("Time limit complete")
        }

        override fun onNext(t: Any) {
            val timeLimit = t as TimeLimitData
            // The parsed start date is the base both for the day count and for the formatted start
            // date.
            val start = timeUtils.parseDate(timeLimit.date)
            var days = timeUtils.daysUntil(start, LocalDate.now())
            // Negative results are clamped: a daysUntil result of -3 is published as 0.
            if (days <= 0) days = 0
            Timber.d("Gotten days: $days")
            // The count is published before endDate and startDate, so observers of timeLimitState
            // see SUCCESS while the dates still hold their previous values.
            timeLimitState.value = Resource(Status.SUCCESS, days, null)
            endDate.value = timeUtils.formatDate(timeLimit.date)
            startDate.value = timeUtils.formatDate(start)
        }
    }
}
