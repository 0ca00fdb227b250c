/*
 * Koin definition that returns a new PingApi on each call; the scope and parameters are not used.
 */
package app.di

import app.data.source.ping.PingApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PingModuleDefinition: Function2<Scope,DefinitionParameters,PingApi>{
    override fun invoke(scope: Scope, params: DefinitionParameters): PingApi {
        return PingApi()
    }

}
