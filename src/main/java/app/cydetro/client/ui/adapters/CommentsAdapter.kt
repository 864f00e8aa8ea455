/*
 * Shows comments in a RecyclerView, each with the author's bold name, rounded picture, date, and
 * markdown-rendered image and text. setComments replaces the list and marks comments whose ids
 * appear in the given id list as highlighted. It also scrolls every attached RecyclerView to the
 * first highlighted comment on the main thread, but the caller must notify the adapter afterwards.
 * The attach and detach callbacks keep the set of RecyclerViews that this scroll reaches.
 * onCommentsSet runs once after the next setComments and is then cleared.
 */
package app.cydetro.client.ui.adapters

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cydetro.client.AppGlide
import app.cydetro.client.R
import app.cydetro.client.data.models.Comment
import app.cydetro.client.ui.AuthorPictureLoader
import app.cydetro.client.ui.presenters.PostFragment
import app.post.databinding.StringRes
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.noties.markwon.Markwon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat

class CommentsAdapter(internal val navigator: PostFragment.Navigator, private val markdown: Markwon) :
    RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {
    companion object {
        /**
         * Shared by all adapter instances and uses the default locale's date-time style.
         */
        private val dateFormat: DateFormat = SimpleDateFormat.getDateTimeInstance()
    }

    /**
     * Pairs a comment with whether setComments matched its id against the requested ids.
     */
    private class CommentItem(val comment: Comment) {
        var highlighted = false
    }

    /**
     * Replaced wholesale by setComments; positions, item ids and counts all read from it.
     */
    private var comments: List<CommentItem> = emptyList()
    private val recyclerViews: MutableList<RecyclerView> = mutableListOf()

    /**
     * -1 means no author is highlighted; a matching author gets a translated italic suffix after
     * the name.
     */
    var highlightedAuthorId = -1L
    /**
     * One-shot callback, invoked at the end of the next setComments and then cleared.
     */
    var onCommentsSet: (() -> Unit)? = null
    var onItemClick: ((View, Int) -> Unit)? = null

    override fun getItemId(position: Int) = comments[position].comment.id

    override fun getItemCount() = comments.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = comments[position]
        val comment = item.comment
        val context = holder.itemView.context

        holder.date.text = dateFormat.format(comment.created)

        comment.author?.let {
            val name = SpannableStringBuilder(it.name)
            name.setSpan(StyleSpan(Typeface.BOLD), 0, it.name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // With the name "Ann" (length 3), the text becomes "Ann " plus the suffix, and the
            // italic span starts at index 4, so the space stays plain and only the suffix is
            // italic.
            if (highlightedAuthorId != -1L && highlightedAuthorId == it.user) {
                val suffix = context.getString(StringRes.post_comment_author)
                name.append(" ", suffix)
                name.setSpan(StyleSpan(Typeface.ITALIC), it.name.length + 1, name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            holder.authorName.text = SpannedString.valueOf(name)

            AuthorPictureLoader.load(AppGlide.with(context), context, it)
                .transform(
                    CenterCrop(),
                    RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.comment_author_picture_rounding))
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.authorPicture)
            holder.authorPicture.setOnClickListener(AuthorPictureClickListener(it, this, context, holder))
        } ?: run {
            // A comment without an author shows no name, picture or author link of an earlier one.
            holder.authorName.text = null
            AppGlide.with(context).clear(holder.authorPicture)
            holder.authorPicture.setOnClickListener(null)
        }

        // The image is rendered as markdown above the text
        StringBuilder().also {
            // The image comes first and the text is appended with no separator: image "a.png" and
            // text "hi" give "![](a.png)hi".
            comment.image?.let { file -> it.append("![]($file)") }
            comment.text?.let(it::append)
            markdown.setMarkdown(holder.text, it.toString())
        }

        // The position is captured at bind time and is not re-read at click time.
        holder.moreButton.setOnClickListener(CommentMoreClickListener(this, holder, position))
        // Both branches set the background, so a recycled view never keeps an earlier highlight.
        holder.itemView.setBackgroundResource(
            if (item.highlighted)
                R.color.backgroundHighlight
            else
                android.R.color.transparent
        )
    }

    override fun onViewRecycled(holder: CommentViewHolder) {
        // Toggle the text view's enabled state off and on again
        holder.text.isEnabled = false
        holder.text.isEnabled = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.post_comments_comment, parent, false)
    )

    /**
     * Builds the list on the caller's dispatcher; only the scroll switches to the main thread.
     */
    suspend fun setComments(comments: List<Comment>, commentIds: List<Long>?) {
        // Copies the ids so that removing matches leaves the caller's list untouched. Each id
        // occurrence highlights at most one comment: ids [5] with comment ids 5, 7, 5 highlight
        // only index 0, while ids [5, 5] highlight indexes 0 and 2.
        var idsLeft = commentIds?.toMutableList()
        var smartScrollIndex = -1

        this.comments = comments.mapIndexed { index, comment ->
            val item = CommentItem(comment)

            if (idsLeft != null) {
                idsLeft.find { it == comment.id }?.let {
                    // Keeps the first matched index as the scroll target.
                    if (smartScrollIndex == -1)
                        smartScrollIndex = index

                    idsLeft.remove(it)
                    item.highlighted = true
                }
            }

            item
        }

        if (smartScrollIndex > -1)
            // immediate runs the block in place when the caller is already on the main thread.
            withContext(Dispatchers.Main.immediate) {
                for (view in recyclerViews) {
                    val layoutManager = view.layoutManager as? LinearLayoutManager

                    // A LinearLayoutManager puts the target at the top with offset 0; other
                    // managers only bring it into view.
                    if (layoutManager != null)
                        layoutManager.scrollToPositionWithOffset(smartScrollIndex, 0)
                    else
                        view.scrollToPosition(smartScrollIndex)
                }
            }

        // Runs whether or not any comment was highlighted.
        onCommentsSet?.invoke()
        onCommentsSet = null
    }

    /**
     * Tracked so setComments can scroll every RecyclerView currently showing this adapter.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerViews.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerViews.remove(recyclerView)
    }

    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val authorName: TextView = itemView.findViewById(R.id.author_name)
        val authorPicture: ImageView = itemView.findViewById(R.id.author_picture)
        val date: TextView = itemView.findViewById(R.id.date)
        val text: TextView = itemView.findViewById(R.id.text)
        val moreButton: View = itemView.findViewById(R.id.more)
    }
}
