package app.cydetro.client.coroutines

import app.cydetro.client.ui.presenters.PostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The binder is loaded on the calling dispatcher; only the adapter notification is switched to the
 * main thread, since views may only be touched there.
 */
suspend fun postLoadCoroutine(listener: PostFragment.PostLoadListener, postId: String) {
    listener.binder.load(listener.fragment.markdown.value, postId)

    withContext(Dispatchers.Main) {
        listener.binder.notifyDataSetChanged()
    }
}
