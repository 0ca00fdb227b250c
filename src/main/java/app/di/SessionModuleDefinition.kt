package app.di

import app.vpn.domain.server.SessionRepositoryCached
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionModuleDefinition: Function2<Scope,DefinitionParameters, SessionRepositoryCached> {
    /**
     * Both dependencies resolve by type, and the parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters)= SessionRepositoryCached(p1.get(),p1.get())
}
