package app.di

import app.tunnel.store.TunnelStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentModuleDefinition : Function2<Scope, DefinitionParameters, TunnelStore> {
    /**
     * Both dependencies resolve by type, and the parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): TunnelStore {

    return TunnelStore(p1.get(),p1.get())
    }

}
