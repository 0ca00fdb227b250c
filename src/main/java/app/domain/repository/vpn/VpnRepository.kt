/*
 * First-start flag, read and cleared by onboarding, and the stored VPN credentials behind the auth
 * use cases.
 */
package app.domain.repository.vpn

import app.vpn.domain.data.VpnAuthData
import io.reactivex.Completable
import io.reactivex.Observable

interface VpnRepository {
    fun isFirstTime(): Observable<Boolean>
    fun setFirstTime(firstTime: Boolean): Completable
    fun getVpnAuth(): Observable<VpnAuthData>
    fun saveVpnAuth(vpnAuth: VpnAuthData): Completable
}
