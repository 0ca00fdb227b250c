/*
 * Koin definition that builds a GetServersUseCase, resolving both constructor arguments from the
 * scope by expected type.
 */
package app.di

import app.vpn.domain.server.GetServersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServerSessionModuleDefinition: Function2<Scope,DefinitionParameters, GetServersUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters)= GetServersUseCase(scope.get(),scope.get())
}
