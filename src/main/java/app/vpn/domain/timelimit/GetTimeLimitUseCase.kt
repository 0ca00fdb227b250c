/*
 * Fetches the user's time limit from ProfileRepository by username and device id, with UseCase's
 * threading.
 */
package app.vpn.domain.timelimit

import app.core.scheduler.NetworkClient
import app.data.repository.profile.ProfileRepository
import app.vpn.domain.UseCase

/** The end of the user's paid time on this device. */
class GetTimeLimitUseCase(private val repository: ProfileRepository, networkClient: NetworkClient) :
    UseCase<GetTimeLimitUseCase.TimeLimitParams>(networkClient) {
    /**
     * params!! throws if execute is called without TimeLimitParams, so callers must always pass
     * them.
     */
    override fun build(params: TimeLimitParams?) = repository.getTimeLimit(params!!.username, params.deviceId)

    class TimeLimitParams(val username: String, val deviceId: String) {
        object AuthRequestFactory {
            fun create(username: String, deviceId: String) = TimeLimitParams(username, deviceId)
        }
    }
}
