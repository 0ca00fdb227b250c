/*
 * Koin definition of GetAnnouncementsUseCase. appModule registers it as single, so the first
 * request builds it and later requests share it.
 */
package app.di

import app.vpn.domain.announcement.GetAnnouncementsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AnnouncementsModuleDefinition: Function2<Scope,DefinitionParameters, GetAnnouncementsUseCase> {
    /**
     * Both constructor arguments resolve by type from the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = GetAnnouncementsUseCase(scope.get(),scope.get())
}
