/*
 * Builds the paged notifications list on top of ItemsListFragment. NotificationsFragmentViewModel
 * supplies the pages, and NotificationsAdapter turns each notification into a card with the post
 * text, its author, and a plural count of comments. onSelect passes the area, the post id, and the
 * comment ids to a navigator that Koin builds with this fragment. Each new paged list reloads the
 * shared MainNavViewModel. The menu's action view binds a clear button whose enabled state follows
 * the view model's empty flag.
 */
package app.cydetro.client.ui.presenters

import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cydetro.client.R
import app.cydetro.client.coroutines.ItemsListFragment
import app.cydetro.client.data.models.Notification
import app.cydetro.client.ui.adapters.ItemListAdapter
import app.cydetro.client.ui.confirm
import app.cydetro.client.viewmodels.MainNavViewModel
import app.cydetro.client.viewmodels.NotificationsFragmentViewModel
import app.notifications.databinding.NotificationsClearBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The user's notifications, page by page: each shows its post and the count of new comments, and
 * opens the post with those comments. The drawer's count follows each new list.
 */
class NotificationsFragment :
    ItemsListFragment<Notification, NotificationsFragmentViewModel, NotificationsFragment.NotificationsAdapter>() {
    /**
     * The base class reaches this through getViewModel.
     */
    private val notificationsViewModel: NotificationsFragmentViewModel by viewModel()
    private val mainNavViewModel: MainNavViewModel by sharedViewModel()
    private val navigator: CommentsNavigator by inject { parametersOf(this) }
    /**
     * lazy means the adapter is built once, on first use, and createAdapter returns that same
     * instance each time.
     */
    private val adapter by lazy { NotificationsAdapter(resources) }

    override fun getViewModel() = notificationsViewModel

    override fun createAdapter() = adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyText.setText(R.string.notifications_empty)
        // The list itself is ignored; only its arrival triggers the reload.
        notificationsViewModel.pagedList.observe(viewLifecycleOwner) { mainNavViewModel.reload() }
    }

    override fun onSelect(item: Notification) {
        // super runs first, then the navigator receives the notification's area, post id, and
        // comment ids.
        super.onSelect(item)
        navigator.navigateToComments(item.area, item.post.id, item.comments)
    }

    /**
     * The clear button shows while there are notifications, and clears them all once the user
     * confirms.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actions_fragment_notifications, menu)
        // The action view is bound through data binding. Its lifecycle owner is the view's, so the
        // mapped LiveData stops updating with the view.
        NotificationsClearBinding.bind(menu.findItem(R.id.action_clear).actionView).let {
            it.lifecycleOwner = viewLifecycleOwner
            // The button is enabled exactly when the list is not empty. For example, empty true
            // disables it.
            it.setClearEnabled(Transformations.map(notificationsViewModel.empty) { empty -> !empty })
            it.clearButton.setOnClickListener {
                // Nothing is cleared unless the dialog is confirmed.
                confirm(R.string.notifications_action_clear_dialog_title) { notificationsViewModel.clearNotifications() }
            }
        }
    }

    interface CommentsNavigator {
        fun navigateToComments(areaName: String, postId: Long, newCommentsIds: LongArray)
    }

    class NotificationsAdapter(private val resources: Resources) :
        ItemListAdapter<Notification>(NotificationDiff, true) {
        /**
         * Stable ids use the post id, the same key the diff below uses.
         */
        override fun getItemId(position: Int) = getItem(position)?.post?.id ?: RecyclerView.NO_ID

        override fun Notification.toItemData() = ItemDataHolder(
            post.text,
            null,
            post.author,
            resources.getQuantityString(R.plurals.notifications_item_comment_count, comments.size, comments.size)
        )
    }

    private object NotificationDiff : DiffUtil.ItemCallback<Notification>() {
        /**
         * Rows with the same post id count as the same item. Full equality then decides whether
         * the row is bound again.
         */
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification) = oldItem.post.id == newItem.post.id

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
    }
}
