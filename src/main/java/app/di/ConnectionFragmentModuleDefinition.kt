/*
 * Koin definition of ConnectionFragment. It is registered with factory, so each request yields a
 * separate fragment.
 */
package app.di

import app.connection.ui.ConnectionFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConnectionFragmentModuleDefinition: Function2<Scope,DefinitionParameters, ConnectionFragment> {
    /**
     * Each call creates a new fragment instance with no arguments.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = ConnectionFragment()
}
