/*
 * Checks PostRepository against the stub's fixed data. logIn runs before each test with the
 * default user and area, so exact counts and texts can be asserted.
 */
package app.cydetro.client

import app.cydetro.client.data.repositories.PostRepository
import app.cydetro.client.data.repositories.getArchive
import app.cydetro.client.data.repositories.getNextPosts
import app.cydetro.client.data.repositories.getOwnPosts
import app.cydetro.client.data.repositories.getPost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.get

class PostsTest : StubTest() {
    private lateinit var posts: PostRepository

    @Before
    fun logIn() {
        login()
        posts = get()
    }

    @Test
    fun nextPostsOfTheCurrentAreaFollowTheLimit() = runBlocking<Unit> {
        // count is the total of the area's posts, 2, while results hold only as many posts as the
        // argument allows, 1.
        val page = posts.getNextPosts(1)
        assertEquals(2, page.count)
        assertEquals(listOf("Another one from Bob"), page.results.map { it.text })
        // Posts in this listing carry no author.
        assertNull(page.results.single().author)
    }

    @Test
    fun postIsReadFromTheCurrentArea() = runBlocking<Unit> {
        // The id comes from the stub's own first post, so the test does not depend on a fixed
        // number.
        val post = posts.getPost(null, stub.posts.first().id)
        assertEquals("Hello from Bob", post.text)
        assertEquals(listOf("Welcome, Bob!"), post.comments.map { it.text })
        assertTrue(post.subscribed)
    }

    @Test
    fun ownPostsAndArchiveArePagedByLimitAndOffset() = runBlocking<Unit> {
        // With the same arguments, both listings start at the same post.
        assertEquals(listOf("A post by Alice"), posts.getOwnPosts(0, 1).results.map { it.text })
        assertEquals(listOf("A post by Alice"), posts.getArchive(0, 1).results.map { it.text })
        // Moving one further reaches the other post, while count still reports both.
        val archive = posts.getArchive(1, 1)
        assertEquals(2, archive.count)
        assertEquals(listOf("Hello from Bob"), archive.results.map { it.text })
    }
}
