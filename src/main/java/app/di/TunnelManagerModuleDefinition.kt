/*
 * Koin definition for TunnelManager, whose config store and context are both taken from the scope
 * that asks for it.
 */
package app.di

import app.tunnel.TunnelManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TunnelManagerModuleDefinition : Function2<Scope, DefinitionParameters, TunnelManager> {
    /**
     * Both arguments resolve by type, and the params are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TunnelManager =
        TunnelManager(scope.get(), scope.get())
}
