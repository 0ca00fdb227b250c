/*
 * Drives the onboarding screen through one LiveData: it starts LOADING, then reports the stored
 * first-start flag or an error, and a button click stores false before reporting it. Both
 * repository calls run on the io scheduler and land on the main scheduler, where state is set, and
 * all subscriptions end with the ViewModel.
 */
package app.vpn.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.scheduler.NetworkClient
import app.domain.repository.vpn.VpnRepository
import app.vpn.viewmodel.resource.Resource
import app.vpn.viewmodel.resource.Status
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Onboarding: state holds whether this is the first start; a finished onboarding stores that and
 * posts SUCCESS(false), which leads to login.
 */
class OnBoardingViewModel(private val repository: VpnRepository, private val networkClient: NetworkClient) : ViewModel() {
    val state = MutableLiveData<Resource<Boolean>>()
    private val disposables = CompositeDisposable()

    init {
        // Set synchronously, so an observer sees LOADING before the flag arrives.
        state.value = Resource(Status.LOADING, null, null)
        disposables.add(
            repository.isFirstTime().subscribeOn(Schedulers.io()).observeOn(networkClient.getMainThreadScheduler())
                .subscribe({ state.value = Resource(Status.SUCCESS, it, null) }, { state.value = Resource(Status.ERROR, null, it.localizedMessage) }),
        )
    }

    fun onButtonClick() {
        // Reports false itself instead of reading the flag again.
        disposables.add(
            repository.setFirstTime(false).subscribeOn(Schedulers.io()).observeOn(networkClient.getMainThreadScheduler())
                .subscribe({ state.value = Resource(Status.SUCCESS, false, null) }, { state.value = Resource(Status.ERROR, null, it.localizedMessage) }),
        )
    }

    override fun onCleared() = disposables.clear()
}
