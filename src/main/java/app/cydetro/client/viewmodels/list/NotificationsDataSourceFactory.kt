/*
 * Builds a new notifications source each time the paged list needs one, after an invalidation for
 * example.
 */
package app.cydetro.client.viewmodels.list

import androidx.paging.DataSource
import app.cydetro.client.data.models.Notification
import app.cydetro.client.data.repositories.ServiceHolder
import app.cydetro.client.viewmodels.ItemsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes the sources of [parent]'s list: the user's notifications, page by page.
 */
class NotificationsDataSourceFactory(
    private val parent: ItemsViewModel<Notification>,
    private val notificationRepository: ServiceHolder
) : DataSource.Factory<Int, Notification>() {
    /**
     * Page n asks for limit items from offset n times limit; page 2 with a limit of 20, for
     * example, starts at 40. The request runs on the IO dispatcher.
     */
    override fun create() = ItemsDataSource(parent) { page, limit ->
        withContext(Dispatchers.IO) { notificationRepository.service.getNotifications(limit, page * limit) }
    }
}
