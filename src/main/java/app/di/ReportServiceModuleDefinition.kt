/*
 * Koin definition of ReportService, registered as single. The one instance is built on first
 * request and shared by every caller.
 */
package app.di

import app.data.source.report.ReportService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReportServiceModuleDefinition: Function2<Scope, DefinitionParameters, ReportService> {
    /**
     * Both dependencies resolve by type, and the params are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ReportService =
        ReportService(scope.get(), scope.get())
}
