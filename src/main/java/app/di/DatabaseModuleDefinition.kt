/*
 * Koin definition that builds an AnnouncementRepositoryImpl, resolving both constructor arguments
 * from the scope by their expected types.
 */
package app.di

import app.data.AnnouncementRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DatabaseModuleDefinition: Function2<Scope,DefinitionParameters, AnnouncementRepositoryImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = AnnouncementRepositoryImpl(scope.get(),scope.get())
}
