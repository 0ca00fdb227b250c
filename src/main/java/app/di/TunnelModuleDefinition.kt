package app.di

import app.vpn.domain.announcement.GetAnnouncementsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TunnelModuleDefinition: Function2<Scope,DefinitionParameters, GetAnnouncementsUseCase> {
    /**
     * Both constructor arguments resolve by type from the scope.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = GetAnnouncementsUseCase(p1.get(),p1.get())
}
