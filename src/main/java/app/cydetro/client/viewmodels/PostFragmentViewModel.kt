/*
 * Holds the state of one post screen as LiveData: the post, its comments, subscription, title,
 * author check, bottom sheet state and a comment draft with an optional image. setPost, or
 * setPostData which calls it, feeds m_post, and the mediators wired in init derive the
 * subscription, title, comment list and send permission from it. The suspend actions call the
 * repositories with the area name and post id that setPost remembered, then update the same
 * LiveData. Because they use setValue, callers must resume on the main thread.
 */
package app.cydetro.client.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cydetro.client.data.models.Choice
import app.cydetro.client.data.models.Comment
import app.cydetro.client.data.models.Flag
import app.cydetro.client.data.models.ImageData
import app.cydetro.client.data.models.Post
import app.cydetro.client.data.repositories.AreaRepository
import app.cydetro.client.data.repositories.CommentRepository
import app.cydetro.client.data.repositories.PostRepository
import app.cydetro.client.data.repositories.PostSpread
import app.cydetro.client.data.repositories.deleteComment
import app.cydetro.client.data.repositories.getFlagChoices
import app.cydetro.client.data.repositories.getNextPosts
import app.cydetro.client.data.repositories.getPost
import app.cydetro.client.data.repositories.sendComment
import app.cydetro.client.data.repositories.unwrap
import app.cydetro.client.ui.AuthorPictureLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("BooleanMethodIsAlwaysInverted")
class PostFragmentViewModel
constructor(
  private val areaRepository: AreaRepository,
  private val commentRepository: CommentRepository,
  private val postRepository: PostRepository
) : ViewModel() {
  // Starts true, so the screen counts as loading until the first load finishes.
  private val m_isLoading = MutableLiveData(true)
  // Set from the post's active flag and again after spread.
  private val m_isInactive = MutableLiveData(false)
  private val m_post = MutableLiveData<Post?>(null)
  private val m_isAuthor = MediatorLiveData<Boolean>()
  private val m_subscribed = MediatorLiveData<Boolean>()
  private val m_title = MediatorLiveData<String>()
  private val m_visibilityFlag = MutableLiveData<Boolean>()
  private val m_isSending = MutableLiveData<Boolean>()
  private val m_comments = MediatorLiveData<List<Comment>>()
  // The one mutable list behind comments; index arguments refer to its current order, and setValue
  // with this same instance still notifies observers.
  private val m_commentsList = mutableListOf<Comment>()
  private val m_imageData = MutableLiveData<ImageData?>()
  private val m_canSend = MediatorLiveData<Boolean>()

  // Long.MIN_VALUE matches no author id, including the -1 used when there is no post, until
  // setUserId runs.
  private var m_userId = Long.MIN_VALUE
  private var m_areaName = areaRepository.currentAreaName
  // -1 means no post; the comment actions then do nothing.
  private var m_postId = -1L

  @JvmField
  val isLoading: LiveData<Boolean> = Transformations.distinctUntilChanged(m_isLoading)
  @JvmField
  val isInactive: LiveData<Boolean> = Transformations.distinctUntilChanged(m_isInactive)
  val post: LiveData<Post?> = m_post
  val isAuthor: LiveData<Boolean> = Transformations.distinctUntilChanged(m_isAuthor)
  @JvmField
  val hasPost: LiveData<Boolean> = Transformations.map(post) { it != null }
  val authorId: LiveData<Long> = Transformations.map(post) { it?.author?.user ?: -1L }
  val subscribed: LiveData<Boolean> = Transformations.distinctUntilChanged(m_subscribed)
  val title: LiveData<String> = m_title
  // distinctUntilChanged keeps repeated setVisible calls with the same value from emitting the
  // sheet state again.
  val visibility: LiveData<Int> = Transformations.distinctUntilChanged(
    Transformations.map(m_visibilityFlag) {
      if (it) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }
  )
  @JvmField
  val isSending: LiveData<Boolean> = m_isSending
  val comments: LiveData<List<Comment>> = m_comments
  @JvmField
  val commentCount: LiveData<Int> = Transformations.distinctUntilChanged(
    Transformations.map(comments) { it.size }
  )
  @JvmField
  val commentText = MutableLiveData<String>()
  val imageData: LiveData<ImageData?> = m_imageData
  val canSend: LiveData<Boolean> = m_canSend
  @JvmField
  val canInteract: LiveData<Boolean> = Transformations.map(isInactive) { !it }

  /** The link of the shown post, which MainActivity opens again. */
  val postUrl get() = "${AuthorPictureLoader.WEB_URL}areas/$m_areaName/$m_postId/"

  init {
    // Rechecked on each authorId change; setUserId covers the case where the user id arrives after
    // the post.
    m_isAuthor.addSource(authorId) { m_isAuthor.value = it == m_userId }
    m_subscribed.addSource(post) { m_subscribed.value = it?.subscribed ?: false }
    // The title is built on Dispatchers.Default, so it is delivered with postValue.
    m_title.addSource(post) { viewModelScope.launch(Dispatchers.Default) { setTitleCoroutine(it) } }
    // Each new post value rebuilds the list from the post's own comments, replacing any local
    // additions or removals.
    m_comments.addSource(post) {
      with(m_commentsList) {
        clear()
        it?.comments?.forEach(::add)
        m_comments.value = this
      }
    }
    // Both sources recompute the same rule: with a post loaded, a draft of "  " gives false and
    // "hi" gives true.
    m_canSend.addSource(post) { updateCanSend() }
    m_canSend.addSource(commentText) { updateCanSend() }
  }

  private fun updateCanSend() {
    m_canSend.value = post.value != null && commentText.value?.isNotBlank() == true
  }

  suspend fun changeSubscription() {
    // A null subscription counts as not subscribed, so the first call subscribes.
    val willSubscribe = !(subscribed.value ?: false)

    // The shown state comes from the server's answer, not from willSubscribe.
    m_subscribed.value =
      postRepository.setSubscription(m_areaName, m_postId, willSubscribe).subscribed
  }

  suspend fun deleteComment(index: Int, comment: Comment) {
    // The list changes only after the repository call returns, so a thrown error leaves it
    // untouched.
    if (m_postId != -1L) {
      commentRepository.deleteComment(m_areaName, m_postId, comment.id)
      m_commentsList.removeAt(index)
      m_comments.value = m_commentsList
    }
  }

  suspend fun getFlagChoices(): List<Choice> {
    // Sorting choices with keys "b", null, "a" gives "a", "b", null.
    fun compare(self: Choice, other: Choice): Int {
      val selfKey = self.key

      return when {
        selfKey != null -> {
          val otherKey = other.key

          when {
            otherKey == null -> -1
            selfKey < otherKey -> -1
            selfKey > otherKey -> 1
            else -> 0
          }
        }
        other.key == null -> 0
        else -> 1
      }
    }

    val choices = postRepository.getFlagChoices()

    // Keyed choices come first in ascending key order; choices with a null key sort after them,
    // in the order they came.
    return choices.sortedWith { self, other -> compare(self, other) }
  }

  suspend fun sendNewComment() {
    // A null draft returns without sending; a blank draft is not rejected here.
    val commentData = commentText.value ?: return

    if (m_postId != -1L) {
      try {
        m_isSending.value = true
        // Sending is disabled while the request runs.
        m_canSend.value = false
        val comment =
          commentRepository.sendComment(m_areaName, m_imageData.value, m_postId, commentData)

        m_commentsList.add(comment)
      } catch (e: Throwable) {
        // On failure, sending is re-enabled if the draft has text, and the error goes on to the
        // caller.
        m_canSend.value = !commentData.isBlank()
        throw e
      } finally {
        m_isSending.value = false
      }

      // Only after success: the comment is shown, the post shows as subscribed, and the draft and
      // image are cleared.
      m_comments.value = m_commentsList
      m_subscribed.value = true
      this.commentText.value = ""
      m_imageData.value = null
    }
  }

  suspend fun setPostData(areaName: String?, postId: Long) {
    val post = postRepository.getPost(areaName, postId)

    setPost(post)

    // setPost resets the area to the current one when the id changes, so a given area must be
    // written after it.
    if (areaName != null) {
      m_areaName = areaName
    }
  }

  fun setPost(post: Post?) {
    val id = post?.id ?: -1L

    // The same id keeps the draft and image, so reloading the shown post does not lose them.
    if (id != m_postId) {
      m_areaName = areaRepository.currentAreaName
      m_postId = id
      commentText.value = ""
      m_imageData.value = null
    }
    m_post.value = post
    // A null post gives false here, since null == false is false.
    m_isInactive.value = post?.active == false
  }

  fun setVisible(isVisible: Boolean) {
    m_visibilityFlag.value = isVisible
  }

  /** The logged-in user, whose posts and comments are their own. */
  fun setUserId(userId: Long) {
    m_userId = userId
    // Rechecked against the author id already loaded.
    m_isAuthor.value = authorId.value == userId
  }

  /** The image sent with the next comment; null removes it. */
  fun setImageData(imageData: ImageData?) {
    m_imageData.value = imageData
  }

  /** Runs [load] with isLoading set; it turns false once the load ends, loaded or failed. */
  suspend fun load(load: suspend PostFragmentViewModel.() -> Unit) {
    m_isLoading.value = true
    try {
      load()
    } finally {
      m_isLoading.value = false
    }
  }

  /** Shows the current area's next post, or none when there is none left. */
  suspend fun setNextPost() = setPost(postRepository.getNextPosts(1).results.firstOrNull())

  /** Ignites (true) or extinguishes (false) the post, which cannot be spread again. */
  suspend fun spread(spread: Boolean) {
    // isInactive turns true only if this call returns without throwing.
    PostSpread(postRepository, m_areaName, m_postId, spread)()
    m_isInactive.value = true
  }

  // The flag carries only the choice key; the API result is returned as is.
  suspend fun flag(choice: Choice) = withContext(Dispatchers.IO) {
    postRepository.api.flagPost(m_areaName, m_postId, Flag(choice.key, null))
  }

  suspend fun deletePost() = withContext(Dispatchers.IO) {
    // unwrap turns the API response into this call's result.
    postRepository.api.deletePost(m_areaName, m_postId).unwrap()
  }

  /**
   * The API cannot change a comment: the edited text is sent as a new comment, which ends the
   * list, and the old comment is deleted.
   */
  suspend fun editComment(index: Int, comment: Comment, text: String) {
    if (m_postId != -1L) {
      // The new comment is created before the old one is deleted; the list changes only after both
      // calls succeed.
      val edited = commentRepository.sendComment(m_areaName, null, m_postId, text)
      commentRepository.deleteComment(m_areaName, m_postId, comment.id)
      m_commentsList.removeAt(index)
      m_commentsList.add(edited)
      m_comments.value = m_commentsList
    }
  }

  /** The title is the first line of the post's text, without its heading marks. */
  private suspend fun setTitleCoroutine(post: Post?) {
    // For text "\n## Hello #\nbody" the first non-blank line trims to "Hello"; no post or no such
    // line gives "".
    m_title.postValue(post?.text?.lineSequence()?.firstOrNull(String::isNotBlank)?.trim('#', ' ').orEmpty())
  }
}
