/*
 * Holds the server state shared by the login and dashboard screens: the last chosen server, the
 * server list, and one-shot events for errors and finished saves. Construction starts the list
 * load. loadLastServer sends its result to LastServerObserver, which stores the mapped server and
 * then calls the onLastServerLoaded hook that subclasses override. saveLastServer maps the current
 * server back and saves it. Subclasses dispose their own use cases in onCleared before calling
 * this one.
 */
package app.vpn.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.vpn.domain.data.ServerData
import app.vpn.domain.server.GetLastServerUseCase
import app.vpn.domain.server.GetServersUseCase
import app.vpn.domain.server.SetLastServerUseCase
import app.vpn.viewmodel.mapper.ServerMapper
import app.vpn.viewmodel.model.Server
import app.vpn.viewmodel.resource.Resource
import app.vpn.viewmodel.resource.Status
import app.vpn.viewmodel.util.SingleLiveEvent
import app.vpn.viewmodel.validation.CredentialsValidator
import com.emaratvpn.ae.R
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver

abstract class ServerViewModel(
    private val setLastServerUseCase: SetLastServerUseCase,
    private val getLastServerUseCase: GetLastServerUseCase,
    private val getServersUseCase: GetServersUseCase,
    private val serverMapper: ServerMapper,
    val validator: CredentialsValidator,
) : ViewModel() {
    private val lastServer = MutableLiveData<Server>()
    private val serversState = MutableLiveData<Resource<List<Server>>>()
    /**
     * Carries string resource ids, not text, for the UI to resolve.
     */
    private val errorMessage = SingleLiveEvent<Int>()
    /**
     * Fires once a save has finished, or when there was nothing to save.
     */
    private val serverSet = SingleLiveEvent<Unit>()

    init {
        loadServers()
    }

    fun loadLastServer() {
        getLastServerUseCase.execute(LastServerObserver())
    }

    fun loadServers() {
        serversState.value = Resource(Status.LOADING, null, null)
        getServersUseCase.execute(ServersObserver())
    }

    fun getErrorMessage(): LiveData<Int> = errorMessage

    fun getServerSet(): LiveData<Unit> = serverSet

    /**
     * Read-only view of the same LiveData that getLastServer exposes for writing.
     */
    fun getLastConnectedServer(): LiveData<Server> = lastServer

    fun getLastServer(): MutableLiveData<Server> = lastServer

    fun getServersState(): LiveData<Resource<List<Server>>> = serversState

    fun showError(message: String) {
        // Publishes a string resource id, not text.
        errorMessage.value = R.string.unknown_error_msg
    }

    fun showInvalidCredentials(message: String) {
        // Both field messages are set together and are read from resources through the validator's
        // context.
        validator.usernameError.value = validator.context.getString(R.string.username_invalid_msg)
        validator.passwordError.value = validator.context.getString(R.string.password_invalid_msg)
    }

    // Persists the selected server; the event fires once saving completes or when there is nothing to save.
    open fun saveLastServer() {
        val server = lastServer.value
        if (server == null) {
            Timber.w("Last connected server is null, skipping set")
            serverSet.value = Unit
            return
        }
        // onError only logs, so serverSet does not fire when the save fails.
        setLastServerUseCase.execute(
            object : DisposableCompletableObserver() {
                override fun onError(e: Throwable) {
                    Timber.e(e, "Error setting last connected server")
                }
                override fun onComplete() {
                    Timber.i("Set last connected server completed")
                    serverSet.value = Unit
                }
            },
            SetLastServerUseCase.SetServerParams.ServerRequestFactory.create(serverMapper.unmap(server)),
        )
    }

    open fun onLastServerLoaded(serverData: ServerData) {}

    override fun onCleared() {
        getServersUseCase.dispose()
        getLastServerUseCase.dispose()
        setLastServerUseCase.dispose()
    }

    inner class LastServerObserver : DisposableObserver<Any>() {
        override fun onNext(t: Any) {
            val server = t as ServerData
            // lastServer is set before the hook so that subclasses reading it inside
            // onLastServerLoaded see the new server.
            lastServer.value = serverMapper.map(server)
            onLastServerLoaded(server)
            Timber.d("Gotten last connected server: $server")
        }

        override fun onComplete() {
            Timber.d("Completed getting last connected server")
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error occurred while getting last connected server: ")
        }
    }

    inner class ServersObserver : DisposableObserver<Any>() {
        override fun onNext(t: Any) {
            // Each item in the emitted list is mapped to the UI model, and the whole list is
            // published as one SUCCESS.
            val data = t as List<ServerData>
            serversState.value = Resource(Status.SUCCESS, data.map { serverMapper.map(it) }, null)
        }

        override fun onError(e: Throwable) {
            // ERROR replaces any earlier list with null data.
            serversState.value = Resource(Status.ERROR, null, e.localizedMessage)
        }

        override fun onComplete() {}
    }
}
