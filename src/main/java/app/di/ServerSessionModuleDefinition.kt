package app.di

import app.vpn.domain.server.GetServersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServerSessionModuleDefinition: Function2<Scope,DefinitionParameters, GetServersUseCase> {
    /**
     * Both dependencies resolve by type from the given Koin scope.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters)= GetServersUseCase(p1.get(),p1.get())
}
