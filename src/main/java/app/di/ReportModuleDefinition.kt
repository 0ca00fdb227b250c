/*
 * Koin definition that returns a new ReportApi on each call, ignoring scope and parameters.
 */
package app.di

import app.data.report.ReportApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReportModuleDefinition: Function2<Scope,DefinitionParameters,ReportApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters)= ReportApi()
}
