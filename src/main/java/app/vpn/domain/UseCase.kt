/*
 * Base classes for Rx use cases: a subclass builds a source, and execute subscribes the caller's
 * observer with work on Schedulers.io and delivery on the NetworkClient's main scheduler. Every
 * subscription is kept so dispose can cancel all of them at once.
 */
package app.vpn.domain

import app.core.scheduler.NetworkClient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Runs its source on a background scheduler and hands the results to the observer on the main one.
 */
abstract class UseCase<P>(private val networkClient: NetworkClient) {
    private val disposables = CompositeDisposable()

    protected abstract fun build(params: P?): Observable<out Any>

    @Suppress("UNCHECKED_CAST")
    fun execute(observer: DisposableObserver<Any>, params: P? = null) {
        // The cast lets a source of any element type be subscribed with a DisposableObserver<Any>.
        disposables.add(
            (build(params) as Observable<Any>).subscribeOn(Schedulers.io())
                .observeOn(networkClient.getMainThreadScheduler()).subscribeWith(observer),
        )
    }

    /**
     * clear disposes running subscriptions but keeps the container open, so execute still works
     * afterwards.
     */
    fun dispose() = disposables.clear()
}

/** The same for a source that only completes or fails. */
abstract class CompletableUseCase<P>(private val networkClient: NetworkClient) {
    private val disposables = CompositeDisposable()

    protected abstract fun build(params: P): Completable

    fun execute(observer: DisposableCompletableObserver, params: P) {
        disposables.add(
            build(params).subscribeOn(Schedulers.io())
                .observeOn(networkClient.getMainThreadScheduler()).subscribeWith(observer),
        )
    }

    fun dispose() = disposables.clear()
}
