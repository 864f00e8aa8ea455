/*
 * Builds the Koin dependency graph of the app's screens and starts it when the process's
 * Application is created. presentationModule registers shared preferences, resources, view models
 * and navigator or argument factories. Its get() calls are resolved lazily against everything
 * loaded, so definitions in the network and definitions modules can satisfy them.
 * ClientApplication.onCreate loads all three modules into one Koin context, and a second
 * Application instance in the same process reuses the context that is already running.
 */
package app.cydetro.client

import android.app.Application
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import app.cydetro.client.data.repositories.DefinitionsModule
import app.cydetro.client.di.NetworkModules
import app.cydetro.client.coroutines.ArchiveNavigatorFactory
import app.cydetro.client.coroutines.LoginNavigatorFactory
import app.cydetro.client.coroutines.NotificationsNavigatorFactory
import app.cydetro.client.coroutines.OwnPostsNavigatorFactory
import app.cydetro.client.navigation.UserFragmentArgs
import app.cydetro.client.ui.presenters.UserFragment
import app.cydetro.client.viewmodels.AreaSelectorViewModel
import app.cydetro.client.viewmodels.LoginViewModel
import app.cydetro.client.viewmodels.DraftEditorViewModel
import app.cydetro.client.viewmodels.MainNavViewModel
import app.cydetro.client.viewmodels.NotificationsFragmentViewModel
import app.cydetro.client.viewmodels.PostFragmentViewModel
import app.cydetro.client.viewmodels.ProfileViewModel
import app.cydetro.client.viewmodels.SettingsViewModel
import app.cydetro.client.viewmodels.UserViewModel
import app.cydetro.client.viewmodels.list.NotificationsDataSourceFactory
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Platform definitions and the view models and presenter parts that the screens resolve.
 */
val presentationModule = module {
    // single: one SharedPreferences instance for the whole Koin context, handed to every
    // definition that asks for that type.
    single { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    single { androidContext().resources }
    viewModel { MainNavViewModel(get(), get(), get()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { AreaSelectorViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    factory(definition = LoginNavigatorFactory.INSTANCE)
    // User page and own profile
    viewModel { UserViewModel(get()) }
    // Needs the fragment as a parameter when it is resolved, e.g. get { parametersOf(this) }; each
    // call reads that fragment's own arguments bundle, and the fragment sees only the UserArgs
    // interface.
    factory<UserFragment.UserArgs> { (fragment: Fragment) -> UserFragmentArgs(fragment) }
    viewModel { ProfileViewModel(get()) }
    // Lists: notifications, archive and own posts
    viewModel { NotificationsFragmentViewModel(get(), get()) }
    // The parent view model must be passed as a parameter while the second argument comes from the
    // graph, and factory gives a new instance on each request.
    factory { (parent: NotificationsFragmentViewModel) -> NotificationsDataSourceFactory(parent, get()) }
    factory(definition = NotificationsNavigatorFactory.INSTANCE)
    factory(definition = ArchiveNavigatorFactory.INSTANCE)
    factory(definition = OwnPostsNavigatorFactory.INSTANCE)
    // Draft editor
    viewModel { DraftEditorViewModel(get()) }
    // post screen and home
    viewModel { PostFragmentViewModel(get(), get(), get()) }
}

/**
 * Starts Koin with the Android context, the properties of assets/koin.properties and every module.
 */
class ClientApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Robolectric makes a new Application for each test, while Koin stays started until stopped.
        if (KoinContextHandler.getOrNull() == null) {
            startKoin {
                androidContext(this@ClientApplication)
                androidFileProperties()
                modules(NetworkModules.networkModule, DefinitionsModule.appModule, presentationModule)
            }
        }
    }
}
