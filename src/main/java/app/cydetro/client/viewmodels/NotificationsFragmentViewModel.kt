package app.cydetro.client.viewmodels

import android.content.res.Resources
import app.cydetro.client.data.models.Notification
import app.cydetro.client.data.repositories.ServiceHolder
import app.cydetro.client.viewmodels.list.NotificationsDataSourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * View model for the notifications screen.
 *
 * @property notificationRepository Repository where notifications are stored.
 */
class NotificationsFragmentViewModel(
    resources: Resources,
    private val notificationRepository: ServiceHolder
) : ItemsViewModel<Notification>(resources),
    KoinComponent {

    /**
     * The list view model is built with this view model as its parameter, so it is created lazily
     * on first access rather than during construction.
     */
    override val dataSourceFactory by inject<NotificationsDataSourceFactory> { parametersOf(this) }

    /**
     * Clears the notifications in the repository and in the current list.
     */
    suspend fun clearNotifications() {
        notificationRepository.clearNotifications()
        // The list state is only touched on the main thread; the repository call above runs first,
        // so the list is cleared only after it returns without throwing.
        withContext(Dispatchers.Main.immediate) {
            source.value?.clear()
        }
    }
}
