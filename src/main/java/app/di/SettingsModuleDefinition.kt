/*
 * Koin definition that returns a new TunnelConfigStore on each call, ignoring scope and
 * parameters.
 */
package app.di

import app.tunnel.config.TunnelConfigStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsModuleDefinition: Function2<Scope,DefinitionParameters,TunnelConfigStore> {
    override fun invoke(scope: Scope, params: DefinitionParameters)= TunnelConfigStore()

}
