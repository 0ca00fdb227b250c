/*
 * Reads and writes the first-time flag and the VPN auth record in shared preferences. Auth is
 * stored as JSON of its cache form and mapped back to domain data on each read.
 */
package app.data

import app.data.mapper.VpnAuthMapper
import app.data.prefs.AppPreferences
import app.vpn.domain.data.VpnAuthData
import app.domain.repository.vpn.VpnRepository
import io.reactivex.Completable
import io.reactivex.Observable

class VpnRepositoryImpl(private val appPrefs: AppPreferences, val mapper: VpnAuthMapper) :
    VpnRepository {
    override fun isFirstTime(): Observable<Boolean> = Observable.fromCallable {
        appPrefs.getFirstTime()
    }

    override fun setFirstTime(firstTime: Boolean): Completable = Completable.fromCallable {
        // The flag is stored under "first_time". fromCallable discards the value read back, so the
        // Completable completes once apply() returns, unless that read throws.
        appPrefs.preferences.edit().putBoolean("first_time", firstTime).apply()
        appPrefs.getFirstTime()
    }

    override fun getVpnAuth(): Observable<VpnAuthData> = Observable.fromCallable {
        appPrefs.getVpnAuth().also { println("VPN: $it") }
    }.map { mapper.toDomain(it) }

    override fun saveVpnAuth(vpnAuth: VpnAuthData): Completable = Completable.fromCallable {
        appPrefs.preferences.edit().putString("VPN_AUTH", appPrefs.gson.toJson(mapper.toCache(vpnAuth))).apply()
        appPrefs.getVpnAuth()
    }
}
