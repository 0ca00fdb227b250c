/*
 * Koin definition that builds an AnnouncementMapper. appModule registers it with factory, so every
 * injection gets a separate mapper.
 */
package app.di

import app.data.mapper.AnnouncementMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AnnouncementMapperModuleDefinition: Function2<Scope, DefinitionParameters, AnnouncementMapper> {
    /**
     * Needs nothing from the scope, and each call builds a new mapper.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AnnouncementMapper {
        return AnnouncementMapper()
    }

}
