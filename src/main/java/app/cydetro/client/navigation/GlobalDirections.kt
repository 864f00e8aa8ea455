/*
 * Builds the navigation actions for three global destinations: a draft editor, a user and a post.
 * Each action pairs a fixed action id with a Bundle of arguments, and the bundle is built fresh
 * each time getArguments is called. Only the draft action has a factory in the companion object;
 * the user and post actions are constructed directly with their default arguments.
 */
package app.cydetro.client.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.cydetro.client.R
import app.cydetro.client.data.models.Author
import app.cydetro.client.data.models.Post
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the factory and
 * the nested action types.
 */
class GlobalDirections private constructor() {
	companion object {
		/**
		 * By default the draft has no images and the hint is off.
		 */
		fun actionGlobalFragmentDraft(
			draft: Post,
			imageUris: Array<Uri?>? = null,
			showHint: Boolean = false
		): NavDirections =
			ActionGlobalFragmentDraft(draft, imageUris, showHint)
	}

	data class ActionGlobalFragmentDraft(
		val draft: Post,
		val imageUris: Array<Uri?>?,
		val showHint: Boolean
	) : NavDirections {
		override fun getActionId(): Int = R.id.action_global_fragment_draft

		override fun getArguments(): Bundle {
			val value = Bundle()
			// The check is made on the Post class, not on the draft instance, so every call takes
			// the same branch; if Post implements both interfaces, Parcelable wins.
			if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
				value.putParcelable("draft", this.draft as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
				value.putSerializable("draft", this.draft as Serializable)
			} else {
				// The draft is a required argument, so here a Post that is neither Parcelable nor
				// Serializable fails when the arguments are requested.
				throw UnsupportedOperationException(Post::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
			}
			// A null imageUris array is stored as a null entry under this key, not left out.
			value.putParcelableArray("imageUris", this.imageUris)
			value.putBoolean("showHint", this.showHint)
			return value
		}
	}

	/**
	 * Both arguments are optional, with author null and userId -1 by default; getArguments writes
	 * userId every time, even when it keeps its default.
	 */
	data class ActionGlobalFragmentUser(val author: Author? = null, val userId: Long = -1) :
		NavDirections {
		override fun getActionId(): Int = R.id.action_global_fragment_user

		override fun getArguments(): Bundle {
			val value = Bundle()
			if (Parcelable::class.java.isAssignableFrom(Author::class.java)) {
				// The cast is to a nullable type, so a null author passes the cast and is stored
				// as a null entry.
				value.putParcelable("author", this.author as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(Author::class.java)) {
				value.putSerializable("author", this.author as Serializable?)
			}
			value.putLong("userId", this.userId)
			return value
		}
	}

	/**
	 * Each field has a default, so callers set only what they have, for example just postId with
	 * post left null.
	 */
	data class ActionGlobalFragmentPost(
		val post: Post? = null,
		val areaName: String? = null,
		val postId: Long = -1,
		val ownPost: Boolean = false,
		val selectedCommentId: Long = -1,
		val newCommentsIds: LongArray? = null
	) : NavDirections {
		override fun getActionId(): Int = R.id.action_global_fragment_post

		override fun getArguments(): Bundle {
			val value = Bundle()
			if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
				value.putParcelable("post", this.post as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
				value.putSerializable("post", this.post as Serializable?)
			}
			value.putString("areaName", this.areaName)
			value.putLong("postId", this.postId)
			value.putBoolean("ownPost", this.ownPost)
			value.putLong("selectedCommentId", this.selectedCommentId)
			// The comment ids are stored as a primitive long array, and null stays null.
			value.putLongArray("newCommentsIds", this.newCommentsIds)
			return value
		}
	}
}
