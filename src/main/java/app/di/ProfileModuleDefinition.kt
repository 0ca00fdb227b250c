/*
 * Koin definition that builds a ProfileRepository, resolving its one constructor argument from the
 * scope by expected type.
 */
package app.di

import app.data.repository.profile.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileModuleDefinition: Function2<Scope,DefinitionParameters, ProfileRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileRepository {
        return ProfileRepository(scope.get())
    }
}
