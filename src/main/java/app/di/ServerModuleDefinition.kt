/*
 * Koin definition that builds a TunnelRepository, resolving both constructor arguments from the
 * scope by expected type.
 */
package app.di

import app.tunnel.store.TunnelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServerModuleDefinition: Function2<Scope,DefinitionParameters, TunnelRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = TunnelRepository(scope.get(),scope.get())
}
