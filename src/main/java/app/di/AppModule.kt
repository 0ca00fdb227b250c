/*
 * Declares the whole Koin graph in one module. Objects from app/di are plugged in as definition
 * functions, and the rest as inline lambdas. single builds one instance on first request and
 * reuses it, while factory builds a new one per request. Each get() resolves by the parameter type
 * it fills, so a missing definition for any type fails at that first request, not when the module
 * loads.
 */
package app.di

import androidx.room.Room
import app.core.scheduler.NetworkClient
import app.data.ServerRepositoryImpl
import app.data.VpnRepositoryImpl
import app.data.prefs.AppPreferences
import app.domain.repository.announcement.AnnouncementRepository
import app.domain.repository.server.ServerRepository
import app.domain.repository.vpn.VpnRepository
import app.vpn.domain.vpnauth.GetVpnAuthUseCase
import app.vpn.domain.vpnauth.SetVpnAuthUseCase
import app.vpn.viewmodel.DashboardViewModel
import app.vpn.viewmodel.LoginViewModel
import app.vpn.viewmodel.OnBoardingViewModel
import app.vpn.viewmodel.util.DeviceUtils
import app.vpn.viewmodel.util.TimeUtils
import app.vpn.viewmodel.validation.CredentialsValidator
import com.app.cache.db.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/** The app's module: every definition object of app/di, plus storage, mappers and view models. */
val appModule = module {
    single(definition = ProfileLocalModuleDefinition)
    factory(definition = ConnectionFragmentModuleDefinition)
    // bind adds NetworkClient as a second type this factory answers to, next to its own return
    // type.
    factory(definition = ClientModuleDefinition) bind NetworkClient::class
    single(definition = TimeLimitModuleDefinition)
    single(definition = ConnectionModuleDefinition)
    // The result of the database definition also answers requests for AnnouncementRepository.
    single(definition = DatabaseModuleDefinition) bind AnnouncementRepository::class
    factory(definition = AnnouncementMapperModuleDefinition)
    factory(definition = IntroFragmentModuleDefinition)
    factory(definition = NavigatorModuleDefinition)
    single(definition = TunnelStoreModuleDefinition)
    factory(definition = PingModuleDefinition)
    single(definition = ProfileModuleDefinition)
    factory(definition = ReportModuleDefinition)
    single(definition = ServerModuleDefinition)
    single(definition = ServerSessionModuleDefinition)
    single(definition = SessionModuleDefinition)
    factory(definition = SettingsModuleDefinition)
    single(definition = ReportServiceModuleDefinition)
    factory(definition = OnBoardingFragmentModuleDefinition)
    single(definition = AnnouncementsModuleDefinition)
    single(definition = TunnelManagerModuleDefinition)

    // One Room database for the whole app, stored under the name app_database. Every get() of
    // AppDatabase receives this instance.
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_database").build() }
    single { AppPreferences(androidContext()) }
    single { ServerRepositoryImpl(get(), get(), get()) } bind ServerRepository::class
    single { VpnRepositoryImpl(get(), get()) } bind VpnRepository::class
    // There are two ServerMapper classes and two VpnAuthMapper classes, each pair in different
    // packages. Koin keys definitions by class, so the full names keep them apart.
    factory { app.data.mapper.ServerMapper() }
    factory { app.data.mapper.VpnAuthMapper() }
    factory { app.vpn.viewmodel.mapper.ServerMapper() }
    factory { app.vpn.viewmodel.mapper.VpnAuthMapper() }
    factory { app.vpn.viewmodel.mapper.AnnouncementMapper() }
    single { GetVpnAuthUseCase(get(), get()) }
    single { SetVpnAuthUseCase(get(), get()) }
    factory { DeviceUtils(androidContext()) }
    factory { TimeUtils() }
    factory { CredentialsValidator(androidContext()) }
    // With factory, each injection builds a new view model. get() fills constructor parameters by
    // type, so a new parameter needs a matching definition.
    factory { OnBoardingViewModel(get(), get()) }
    factory { LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { DashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
