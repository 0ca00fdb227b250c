package app.di

import app.vpn.domain.timelimit.GetTimeLimitUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigModuleDefinition: Function2<Scope,DefinitionParameters, GetTimeLimitUseCase> {
    /**
     * Both arguments resolve by inferred type from the Koin scope.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = GetTimeLimitUseCase(p1.get(),p1.get())
}
