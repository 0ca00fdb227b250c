/*
 * Koin definition of IntroFragment. appModule registers it as a factory, so each request builds a
 * new one.
 */
package app.di

import app.onboarding.intro.IntroFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IntroFragmentModuleDefinition: Function2<Scope,DefinitionParameters, IntroFragment> {
    /**
     * Each call creates a new fragment, and no arguments are passed.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters)= IntroFragment()
}
