/*
 * Koin definition that builds a GetLastServerUseCase, resolving both constructor arguments from
 * the scope by their expected types.
 */
package app.di

import app.vpn.domain.server.GetLastServerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConnectionModuleDefinition: Function2<Scope,DefinitionParameters, GetLastServerUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = GetLastServerUseCase(scope.get(),scope.get())
}
