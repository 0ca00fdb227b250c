/*
 * Tells Koin how to build GetTimeLimitUseCase: each call gets the requesting scope, and both
 * constructor dependencies come from that scope.
 */
package app.di

import app.vpn.domain.timelimit.GetTimeLimitUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TimeLimitModuleDefinition: Function2<Scope,DefinitionParameters, GetTimeLimitUseCase> {
    /**
     * Both arguments resolve by inferred type from the Koin scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = GetTimeLimitUseCase(scope.get(),scope.get())
}
