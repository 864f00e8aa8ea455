/*
 * Renders paged items as cards in a RecyclerView, where each card shows either an image or
 * markdown text, with an optional author row and a subtitle. Subclasses implement toItemData to
 * turn an item into display fields, and onBindViewHolder picks what each view shows from those
 * fields and showAuthor. Selection highlighting reads an optional SelectionTracker keyed by item
 * ids. Clicks go to selectListener, and every list change notifies listener. markdown is set only
 * when the adapter is attached to a RecyclerView, so binding depends on that attachment having
 * happened first.
 */
package app.cydetro.client.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cydetro.client.AppGlide
import app.cydetro.client.R
import app.cydetro.client.data.models.Author
import app.cydetro.client.ui.AuthorPictureLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import io.noties.markwon.Markwon

abstract class ItemListAdapter<I : Any>(
	diffCallback: DiffUtil.ItemCallback<I>,
	private val showAuthor: Boolean
) : PagedListAdapter<I, ItemListAdapter.ItemViewHolder>(diffCallback) {
	/**
	 * Reading markdown before onAttachedToRecyclerView has run throws, because it is lateinit.
	 */
	lateinit var markdown: Markwon
		private set

	@JvmField var tracker: SelectionTracker<Long>? = null
	var listener: ItemActionListener? = null
	var selectListener: ItemSelectListener<I>? = null

	/**
	 * Stable ids are on because the tracker's selection keys come from getItemId. The call goes to
	 * super since the override below is final and only forwards to it.
	 */
	init {
		super.setHasStableIds(true)
	}

	final override fun setHasStableIds(hasStableIds: Boolean) {
		super.setHasStableIds(hasStableIds)
	}

	final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		markdown = AuthorPictureLoader.markdown(recyclerView.context)
	}

	/**
	 * A new list means a load has ended, which is the action the listener waits for.
	 */
	override fun onCurrentListChanged(previousList: PagedList<I>?, currentList: PagedList<I>?) {
		listener?.onAction()
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val item = getItem(position)

		// A null item is a paging placeholder that has not loaded yet. The click listener is
		// cleared so that a recycled holder does not keep acting on its previous item.
		if (item == null) {
			holder.text.visibility = View.GONE
			holder.image.visibility = View.GONE
			holder.authorName.visibility = View.GONE
			holder.authorPicture.visibility = View.GONE
			holder.subtitle.text = ""
			holder.loader.visibility = View.VISIBLE
			holder.itemView.setOnClickListener(null)
		} else {
			val context = holder.itemView.context
			val itemData = item.toItemData()

			// With no tracker, the null result compares unequal to true, so the card stays
			// unchecked.
			holder.card.isChecked = tracker?.isSelected(getItemId(position)) == true
			// An image takes precedence over text, so the text is shown only when image is null.
			holder.text.visibility = if (itemData.image == null) View.VISIBLE else View.GONE
			holder.image.visibility = if (holder.text.visibility == View.VISIBLE) View.GONE else View.VISIBLE
			// Anonymous items show a placeholder author only when authors are hidden
			holder.authorName.visibility = if (showAuthor == (itemData.author != null))
				View.VISIBLE
			else View.GONE
			holder.authorPicture.visibility = if (holder.authorName.visibility == View.VISIBLE)
				View.VISIBLE
			else View.GONE
			holder.subtitle.text = itemData.subtitle
			holder.loader.visibility = View.GONE
			holder.itemView.setOnClickListener { selectListener?.onSelect(item) }

			// The margin leaves room for the author row under the image. It is reset to 0
			// otherwise, because holders are recycled.
			if (itemData.image != null)
				holder.image.updateLayoutParams<ViewGroup.MarginLayoutParams> {
					bottomMargin = if (holder.authorName.visibility == View.VISIBLE)
						context.resources.getDimensionPixelOffset(R.dimen.margin_small)
					else 0
				}

			val transitionOptions = DrawableTransitionOptions.withCrossFade()

			if (holder.authorName.visibility == View.VISIBLE) {
				// When showAuthor is true, the row being visible implies that the author is
				// non-null.
				holder.authorName.text = if (showAuthor)
					itemData.author?.name
				else context.getString(R.string.items_author_anonymous)

				if (showAuthor)
					AuthorPictureLoader.load(AppGlide.with(context), context, itemData.author)
						.transforms(
							CenterCrop(), RoundedCorners(
								context
									.resources
									.getDimensionPixelSize(R.dimen.list_item_author_picture_rounding)
							)
						)
						.transition(transitionOptions)
						.into(holder.authorPicture)
				else holder.authorPicture.setImageResource(R.drawable.ic_visibility_off)
			}

			// The old drawable is cleared first so that a recycled holder does not show the
			// previous image while the new one loads. Otherwise null text is rendered as an empty
			// string.
			if (holder.image.visibility == View.VISIBLE) {
				holder.image.setImageDrawable(null)
				AppGlide
					.with(context)
					.asDrawable()
					.load(itemData.image)
					.placeholder(android.R.color.transparent)
					.transition(transitionOptions)
					.into(holder.image)
			} else holder.text.text = markdown.toMarkdown(itemData.text ?: "")
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		// Each column gets an equal share of the parent width; for example, 1080 px over 3 spans
		// gives 360 px.
		val spanCount = parent.resources.getInteger(R.integer.post_preview_span_count)
		val itemWidth = parent.measuredWidth / spanCount
		return ItemViewHolder(
			itemWidth,
			LayoutInflater
				.from(parent.context)
				.inflate(R.layout.items_list_item, parent, false)
		)
	}

	abstract fun I.toItemData(): ItemDataHolder

	class ItemViewHolder(itemWidth: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
		val container = itemView.findViewById<View>(R.id.container)
		val card = itemView.findViewById<MaterialCardView>(R.id.card)
		val text = itemView.findViewById<TextView>(R.id.text)
		val image = itemView.findViewById<ImageView>(R.id.image)
		val authorName = itemView.findViewById<TextView>(R.id.author_name)
		val authorPicture = itemView.findViewById<ImageView>(R.id.author_picture)
		val subtitle = itemView.findViewById<TextView>(R.id.subtitle)
		val loader = itemView.findViewById<View>(R.id.loader)

		init {
			// The height is 1.4 times the column width, truncated, so a 360 px column gives a
			// height of 504.
			container.layoutParams.height = (itemWidth * 1.4).toInt()
		}
	}

	/**
	 * A non-null image selects image mode, and text is used only when image is null.
	 */
	data class ItemDataHolder(
		val text: String?,
		val image: String?,
		val author: Author?,
		val subtitle: String
	)

	interface ItemSelectListener<in I : Any> {
		fun onSelect(item: I)
	}

	interface ItemActionListener {
		fun onAction()
	}
}
