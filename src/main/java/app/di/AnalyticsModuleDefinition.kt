package app.di

import app.connection.ui.ConnectionFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AnalyticsModuleDefinition: Function2<Scope,DefinitionParameters, ConnectionFragment> {
    /**
     * Each call creates a new fragment instance with no arguments.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = ConnectionFragment()
}
