/*
 * Supplies Android's main-thread scheduler as the NetworkClient, so Rx results can be delivered on
 * the UI thread.
 */
package app.main

import app.core.scheduler.NetworkClient
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MainThreadSchedulerProvider : NetworkClient {
    override fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
