/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: only the
 * members the app calls, written from those calls. A long press on an item selects it; while a
 * selection exists, a tap toggles the tapped item instead of reaching the item's click listener.
 * The selection survives in the saved state under the library's keys.
 */
package androidx.recyclerview.selection

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** The keys that are selected, in the order they were selected. */
class Selection<K> internal constructor() : Iterable<K> {
    internal val keys = linkedSetOf<K>()

    override fun iterator() = keys.iterator()

    fun size() = keys.size

    fun isEmpty() = keys.isEmpty()

    fun contains(key: K?) = key in keys
}

/** Turns a position into the key of its item and back. */
abstract class ItemKeyProvider<K> protected constructor(@Suppress("UNUSED_PARAMETER") scope: Int) {
    abstract fun getKey(position: Int): K?

    abstract fun getPosition(key: K): Int

    companion object {
        const val SCOPE_CACHED = 1
    }
}

/** Finds the item under a touch. */
abstract class ItemDetailsLookup<K> {
    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int

        abstract fun getSelectionKey(): K?
    }
}

/** Writes a selection into a Bundle and reads it back. */
class StorageStrategy<K> private constructor(private val type: Class<K>) {
    internal fun asBundle(selection: Selection<K>) = Bundle().apply {
        putString(TYPE, type.canonicalName)
        putLongArray(ENTRIES, selection.map { it as Long }.toLongArray())
    }

    /** The saved keys, or null when the bundle holds keys of another type. */
    @Suppress("UNCHECKED_CAST")
    internal fun asSelection(state: Bundle) =
        state.takeIf { it.getString(TYPE) == type.canonicalName }?.getLongArray(ENTRIES)?.map { it as K }

    companion object {
        private const val TYPE = "androidx.recyclerview.selection.type"
        private const val ENTRIES = "androidx.recyclerview.selection.entries"

        @JvmStatic
        fun createLongStorage() = StorageStrategy(Long::class.javaObjectType)
    }
}

/** Holds the selection of a RecyclerView's items and tells the adapter and the observers of changes. */
class SelectionTracker<K> private constructor(
    private val selectionId: String,
    private val adapter: RecyclerView.Adapter<*>,
    private val keyProvider: ItemKeyProvider<K>,
    private val storage: StorageStrategy<K>
) {
    val selection = Selection<K>()
    private val observers = mutableListOf<SelectionObserver<K>>()

    fun addObserver(observer: SelectionObserver<K>) {
        observers += observer
    }

    fun hasSelection() = !selection.isEmpty()

    fun isSelected(key: K?) = selection.contains(key)

    fun select(key: K) = selection.keys.add(key).also { if (it) changed(key, true) }

    fun deselect(key: K) = selection.keys.remove(key).also { if (it) changed(key, false) }

    fun clearSelection() = hasSelection().also { selection.keys.toList().forEach(::deselect) }

    /** Writes nothing while the selection is empty. */
    fun onSaveInstanceState(state: Bundle) {
        if (hasSelection()) state.putBundle(KEY_PREFIX + selectionId, storage.asBundle(selection))
    }

    fun onRestoreInstanceState(state: Bundle?) {
        state?.getBundle(KEY_PREFIX + selectionId)?.let(storage::asSelection)?.forEach { select(it) }
    }

    private fun changed(key: K, selected: Boolean) {
        // The library notifies with SelectionTracker.SELECTION_CHANGED_MARKER as the payload; this
        // stub passes no payload, so the adapter rebinds the whole item.
        keyProvider.getPosition(key).takeIf { it != RecyclerView.NO_POSITION }?.let(adapter::notifyItemChanged)
        observers.forEach { it.onItemStateChanged(key, selected) }
    }

    /**
     * This stub calls observers only per item; the library also calls onSelectionChanged after
     * each change and onSelectionRestored after a restore, which this class lacks.
     */
    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
    }

    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>
    ) {
        /** The tracker of the RecyclerView's current adapter, listening to the touches on the list. */
        fun build(): SelectionTracker<K> {
            val tracker = SelectionTracker(selectionId, recyclerView.adapter!!, keyProvider, storage)
            recyclerView.addOnItemTouchListener(Gestures(tracker))
            return tracker
        }

        /** Takes over the rest of a gesture once it selected or toggled, so the item sees no click. */
        private inner class Gestures(val tracker: SelectionTracker<K>) : RecyclerView.SimpleOnItemTouchListener() {
            var consumed = false
            val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    detailsLookup.getItemDetails(e)?.getSelectionKey()?.let {
                        tracker.select(it)
                        consumed = true
                    }
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (!tracker.hasSelection()) return false
                    detailsLookup.getItemDetails(e)?.getSelectionKey()?.let { if (!tracker.deselect(it)) tracker.select(it) }
                    consumed = true
                    return true
                }
            })

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.actionMasked == MotionEvent.ACTION_DOWN) consumed = false
                detector.onTouchEvent(e)
                return consumed
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                detector.onTouchEvent(e)
            }
        }
    }

    companion object {
        private const val KEY_PREFIX = "androidx.recyclerview.selection:"
    }
}
