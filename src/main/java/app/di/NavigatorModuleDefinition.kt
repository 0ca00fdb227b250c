/*
 * Koin definition of Navigator. appModule registers it with factory, so callers never share an
 * instance.
 */
package app.di

import app.main.Navigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NavigatorModuleDefinition: Function2<Scope,DefinitionParameters,Navigator> {
    /**
     * Needs nothing from the scope, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters)= Navigator()
}
