package app.cydetro.client.coroutines

import app.cydetro.client.ui.presenters.PostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The adapter is loaded on the calling dispatcher; only the adapter notification is switched to the
 * main thread, since views may only be touched there.
 */
suspend fun postLoadCoroutine(listener: PostFragment.PostLoadListener, content: String) {
    listener.adapter.load(listener.fragment.markdown.value, content)

    withContext(Dispatchers.Main) {
        listener.adapter.notifyDataSetChanged()
    }
}
