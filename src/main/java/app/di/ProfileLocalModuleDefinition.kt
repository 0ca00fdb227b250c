/*
 * Koin definition of ProfileLocalRepository, registered as single, so one repository wraps the
 * single AppPreferences for the app's lifetime.
 */
package app.di

import app.data.repository.profile.ProfileLocalRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileLocalModuleDefinition: Function2<Scope,DefinitionParameters, ProfileLocalRepository> {
    /**
     * The single dependency resolves by inferred type from the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = ProfileLocalRepository(scope.get())
}
