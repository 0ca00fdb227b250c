/*
 * Koin definition that builds a new MainThreadSchedulerProvider on every call, ignoring the scope
 * and parameters.
 */
package app.di

import app.main.MainThreadSchedulerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClientModuleDefinition: Function2<Scope,DefinitionParameters,MainThreadSchedulerProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = MainThreadSchedulerProvider()
}
