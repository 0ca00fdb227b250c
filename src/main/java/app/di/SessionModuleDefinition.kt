/*
 * Koin definition that builds a SetLastServerUseCase, resolving both constructor arguments from
 * the scope by expected type.
 */
package app.di

import app.vpn.domain.server.SetLastServerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionModuleDefinition: Function2<Scope,DefinitionParameters, SetLastServerUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters)= SetLastServerUseCase(scope.get(),scope.get())
}
