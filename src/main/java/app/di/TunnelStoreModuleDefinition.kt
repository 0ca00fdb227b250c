/*
 * Koin definition for TunnelStore: each invoke constructs a new store from the scope's report
 * service and announcement repository.
 */
package app.di

import app.tunnel.store.TunnelStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TunnelStoreModuleDefinition : Function2<Scope, DefinitionParameters, TunnelStore> {
    /**
     * Both dependencies resolve by type, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TunnelStore {

    return TunnelStore(scope.get(),scope.get())
    }

}
