package app.cydetro.client

import app.cydetro.client.data.models.ImageData
import app.cydetro.client.data.repositories.CommentRepository
import app.cydetro.client.data.repositories.PostRepository
import app.cydetro.client.data.repositories.PostSpread
import app.cydetro.client.data.repositories.deleteComment
import app.cydetro.client.data.repositories.getArchive
import app.cydetro.client.data.repositories.getFlagChoices
import app.cydetro.client.data.repositories.getNextPosts
import app.cydetro.client.data.repositories.getOwnPosts
import app.cydetro.client.data.repositories.getPost
import app.cydetro.client.data.repositories.sendComment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.get
import stubs.ApiServer

class PostsTest : StubTest() {
    private lateinit var posts: PostRepository
    private val alice get() = user(ApiServer.ALICE).id

    @Before
    fun logIn() {
        login()
        posts = get()
    }

    @Test
    fun nextPostsOfTheCurrentAreaFollowTheLimit() = runBlocking<Unit> {
        val page = posts.getNextPosts(1)
        assertEquals(2, page.count)
        assertEquals(listOf("Another one from Bob"), page.results.map { it.text })
        assertNull(page.results.single().author)
    }

    @Test
    fun postIsReadFromTheCurrentArea() = runBlocking<Unit> {
        val post = posts.getPost(null, stub.posts.first().id)
        assertEquals("Hello from Bob", post.text)
        assertEquals(listOf("Welcome, Bob!"), post.comments.map { it.text })
        assertTrue(post.subscribed)
    }

    @Test
    fun ownPostsAndArchiveArePagedByLimitAndOffset() = runBlocking<Unit> {
        assertEquals(listOf("A post by Alice"), posts.getOwnPosts(0, 1).results.map { it.text })
        assertEquals(listOf("A post by Alice"), posts.getArchive(0, 1).results.map { it.text })
        val archive = posts.getArchive(1, 1)
        assertEquals(2, archive.count)
        assertEquals(listOf("Hello from Bob"), archive.results.map { it.text })
    }

    @Test
    fun subscriptionAndSpreadAreStored() = runBlocking<Unit> {
        val post = stub.posts.first()
        assertFalse(posts.setSubscription(null, post.id, false).subscribed)
        assertFalse(alice in post.subscribers)
        assertTrue(posts.setSubscription("fun", post.id, true).subscribed)
        assertTrue(alice in post.subscribers)

        assertTrue(PostSpread(posts, null, post.id, true)().spread)
        assertEquals(true, post.spreads[alice])
        assertEquals(listOf("Another one from Bob"), posts.getNextPosts(10).results.map { it.text })
    }

    @Test
    fun flagReasonsAreListed() = runBlocking<Unit> {
        assertEquals(listOf(0L to "Spam", 1L to "Offensive", null to "Other"), posts.getFlagChoices().map { it.key to it.value })
    }

    @Test
    fun commentIsSentWithOrWithoutImageAndDeleted() = runBlocking<Unit> {
        val comments = get<CommentRepository>()
        val post = stub.posts.first()
        val comment = comments.sendComment(null, null, post.id, "Nice")
        assertEquals(ApiServer.ALICE, comment.author?.name)
        val withImage = comments.sendComment("fun", ImageData("a.png", "image/png", byteArrayOf(1)), post.id, "Look")
        assertEquals("Look", withImage.text)
        assertNotNull(withImage.image)
        assertEquals(3, stub.notifications.single().comments.size)

        comments.deleteComment(null, post.id, comment.id)
        assertEquals(listOf("Welcome, Bob!", "Look"), post.comments.map { it.text })
    }
}
