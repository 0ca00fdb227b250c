/*
 * AppModule binds the output of ClientModuleDefinition to this interface as a factory.
 */
package app.core.scheduler

import io.reactivex.Scheduler

/** Gives the use cases the scheduler that results are delivered on. */
interface NetworkClient {
    fun getMainThreadScheduler(): Scheduler
}
