/*
 * Runs the login screen. It loads any stored VPN auth, and the base class loads the server list.
 * login clears the field errors and validates both fields; valid input goes to storeVpnAuth, which
 * publishes the auth, sets the credentials to LOADING and saves the auth. When the save completes,
 * loadLastServer runs, and the base observer's onLastServerLoaded hook calls createCredentials,
 * which builds a profile and publishes the connection info. A failed save marks both states ERROR.
 */
package app.vpn.viewmodel

import androidx.lifecycle.LiveData
import app.vpn.domain.data.ServerData
import app.vpn.domain.data.VpnAuthData
import app.vpn.domain.server.GetLastServerUseCase
import app.vpn.domain.server.GetServersUseCase
import app.vpn.domain.server.SetLastServerUseCase
import app.vpn.domain.vpnauth.GetVpnAuthUseCase
import app.vpn.domain.vpnauth.SetVpnAuthUseCase
import app.vpn.profile.VpnProfileBuilder
import app.vpn.viewmodel.mapper.ServerMapper
import app.vpn.viewmodel.mapper.VpnAuthMapper
import app.vpn.viewmodel.model.ConnectionInfo
import app.vpn.viewmodel.model.VpnAuth
import app.vpn.viewmodel.resource.Resource
import app.vpn.viewmodel.resource.Status
import app.vpn.viewmodel.validation.CredentialsValidator
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver

class LoginViewModel(
    private val vpnAuthUseCase: GetVpnAuthUseCase,
    private val setVpnAuthUseCase: SetVpnAuthUseCase,
    validator: CredentialsValidator,
    private val vpnAuthMapper: VpnAuthMapper,
    setLastServerUseCase: SetLastServerUseCase,
    getLastServerUseCase: GetLastServerUseCase,
    getServersUseCase: GetServersUseCase,
    serverMapper: ServerMapper,
) : ServerViewModel(setLastServerUseCase, getLastServerUseCase, getServersUseCase, serverMapper, validator) {
    private val vpnAuthState = MutableLiveData<Resource<VpnAuth>>()
    private val credentialsState = MutableLiveData<Resource<ConnectionInfo>>()

    init {
        loadVpnAuth()
    }

    /**
     * Both error getters expose the validator's own LiveData, so validation messages reach the UI
     * without being copied.
     */
    fun getPasswordError(): LiveData<String> = validator.passwordError
    fun getCredentials(): LiveData<Resource<ConnectionInfo>> = credentialsState
    fun getUsernameError(): LiveData<String> = validator.usernameError
    fun getVpnAuthState(): LiveData<Resource<VpnAuth>> = vpnAuthState

    fun login(username: String?, password: String?) {
        Timber.d("HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHandle Login Click")
        // Clearing both messages first removes errors left over from an earlier attempt before the
        // new checks set them again.
        validator.usernameError.value = ""
        validator.passwordError.value = ""
        // Both checks run so that each field gets its own error message
        val validCredentials = validator.isUsernameValid(username) and validator.isPasswordValid(password)
        // The non-null assertions depend on both validators returning false for null input.
        if (validCredentials) storeVpnAuth(VpnAuthData(username!!, password!!))
    }

    /**
     * The entered auth is published as SUCCESS before saving, so createCredentials can read it as
     * soon as the last server loads.
     */
    fun storeVpnAuth(vpnAuth: VpnAuthData) {
        credentialsState.value = Resource(Status.LOADING, null, null)
        vpnAuthState.value = Resource(Status.SUCCESS, vpnAuthMapper.map(vpnAuth), null)
        setVpnAuthUseCase.execute(
            SetVpnAuthCallback(),
            SetVpnAuthUseCase.SetVpnAuthParams.VpnAuthRequestFactory.create(vpnAuth),
        )
    }

    /**
     * Called by the base LastServerObserver after lastServer has been updated, so this is the path
     * that turns a completed save into credentials.
     */
    override fun onLastServerLoaded(serverData: ServerData) {
        createCredentials(serverData)
    }

    /**
     * Checks run in order: a null profile gives the profile error, a missing auth gives the auth
     * error, and otherwise the connection info is published.
     */
    fun createCredentials(serverData: ServerData) {
        val profile = VpnProfileBuilder().build(address = serverData.address)
        if (profile != null) {
            val vpnAuth = vpnAuthState.value?.data
            if (vpnAuth != null) {
                Timber.d("VPN AUTH: %s", vpnAuth)
                val connectionInfo = ConnectionInfo(
                    serverData.name,
                    vpnAuth.username,
                    vpnAuth.password,
                    profile.uuidString,
                )
                credentialsState.value = Resource(Status.SUCCESS, connectionInfo, null)
            } else {
                credentialsState.value = Resource(Status.ERROR, null, "Error getting auth credentials, please try again")
            }
        } else {
            credentialsState.value = Resource(Status.ERROR, null, "Error creating VPN profile, please try again")
        }
    }

    /**
     * Publishes LOADING, then the stored auth or an ERROR, through LoginVpnAuthObserver.
     */
    fun loadVpnAuth() {
        vpnAuthState.value = Resource(Status.LOADING, null, null)
        vpnAuthUseCase.execute(LoginVpnAuthObserver())
    }

    /**
     * Disposes both auth use cases, then lets the base class dispose the server use cases.
     */
    override fun onCleared() {
        vpnAuthUseCase.dispose()
        setVpnAuthUseCase.dispose()
        super.onCleared()
    }

    inner class LoginVpnAuthObserver : DisposableObserver<Any>() {
        override fun onNext(t: Any) {
            val vpnAuth = t as VpnAuthData
            vpnAuthState.value = Resource(Status.SUCCESS, vpnAuthMapper.map(vpnAuth), null)
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error getting vpn auth")
            vpnAuthState.value = Resource(Status.ERROR, null, e.localizedMessage)
        }

        override fun onComplete() {
        }
    }

    /**
     * Success moves on to loading the last server; failure stops the chain, so no credentials are
     * built.
     */
    inner class SetVpnAuthCallback : DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            Timber.e(e, "Error setting vpn auth")
            // Keeps the auth that was already published as data while marking it ERROR, so the
            // entered values stay readable.
            vpnAuthState.value = Resource(Status.ERROR, vpnAuthState.value?.data, e.localizedMessage)
            credentialsState.value = Resource(Status.ERROR, null, e.localizedMessage)
        }

        override fun onComplete() {
            loadLastServer()
        }
    }
}
