/*
 * Koin definition of OnBoardingFragment. appModule registers it with factory, giving each request
 * its own fragment.
 */
package app.di

import app.onboarding.OnBoardingFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OnBoardingFragmentModuleDefinition: Function2<Scope,DefinitionParameters,OnBoardingFragment> {
    /**
     * Each call creates a new fragment, and no arguments are passed.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters)= OnBoardingFragment()
}
