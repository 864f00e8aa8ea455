package app.cydetro.client

import app.cydetro.client.data.models.ImageData
import app.cydetro.client.data.repositories.DraftPublish
import app.cydetro.client.data.repositories.DraftRemoveImage
import app.cydetro.client.data.repositories.DraftRemoveImageIndex
import app.cydetro.client.data.repositories.DraftRepository
import app.cydetro.client.data.repositories.DraftSave
import app.cydetro.client.data.repositories.DraftSetImage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.get
import retrofit2.HttpException

class DraftsTest : StubTest() {
    private val image = ImageData("a.png", "image/png", byteArrayOf(1, 2, 3))

    @Test
    fun draftIsCreatedSavedPublishedOrDeleted() = runBlocking<Unit> {
        login()
        val drafts = get<DraftRepository>()
        val kept = drafts.createDraft("First")
        val dropped = drafts.createDraft(null)
        assertEquals("New draft", dropped.text)
        assertEquals(listOf(dropped.id), drafts.getDrafts(0, 1).results.map { it.id })
        assertEquals(listOf(kept.id), drafts.getDrafts(1, 1).results.map { it.id })

        assertEquals("Edited", DraftSave(drafts, kept.id, "Edited", false)().text)
        drafts.deleteDraft(dropped.id)
        DraftPublish(drafts, kept.id)()
        val published = stub.posts.single { it.id == kept.id }
        assertFalse(published.draft)
        assertEquals("Edited", published.text)
        assertTrue(stub.posts.none { it.id == dropped.id })
        assertEquals(404, (runCatching { drafts.deleteDraft(kept.id) }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun draftImagesAreSetAndRemoved() = runBlocking<Unit> {
        login()
        val drafts = get<DraftRepository>()
        val draft = drafts.createDraft("With images")
        val slot = drafts.addImage(draft.id, 1, image)
        assertEquals("Image 1", slot.comment)
        assertEquals(slot.image, stub.posts.last().images[1]?.url)
        DraftRemoveImageIndex(drafts, draft.id, 1)()
        assertTrue(stub.posts.last().images.isEmpty())

        assertNotNull(DraftSetImage(drafts, draft.id, image, "Main image")().image)
        val cleared = DraftRemoveImage(drafts, draft.id, "Main image")()
        assertEquals("Main image", cleared.text)
        assertNull(cleared.image)
    }
}
