package app.cydetro.client

import app.cydetro.client.data.models.AuthorPatch
import app.cydetro.client.data.models.ImageData
import app.cydetro.client.data.repositories.AreaRepository
import app.cydetro.client.data.repositories.AuthSession
import app.cydetro.client.data.repositories.ClientHolder
import app.cydetro.client.data.repositories.ServiceHolder
import app.cydetro.client.data.repositories.toPart
import app.cydetro.client.di.TokenHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.get
import retrofit2.HttpException
import stubs.ApiServer

class AccountTest : StubTest() {
    @Test
    fun loginStoresTheTokenThatLaterCallsSend() = runBlocking<Unit> {
        val token = get<AuthSession>().login(ApiServer.ALICE, ApiServer.ALICE_PASSWORD)
        assertEquals(user(ApiServer.ALICE).token, token)
        assertEquals(token, get<TokenHandler>().get())
        assertEquals(ApiServer.ALICE, get<ClientHolder>().service.getAuthor().name)
    }

    @Test
    fun wrongPasswordIsRefusedAndStoresNoToken() = runBlocking<Unit> {
        val refused = runCatching { get<AuthSession>().login(ApiServer.ALICE, "wrong") }.exceptionOrNull()
        assertEquals(400, (refused as HttpException).code())
        assertEquals("", get<TokenHandler>().get())
        val unauthorized = runCatching { get<ClientHolder>().service.getAuthor() }.exceptionOrNull()
        assertEquals(401, (unauthorized as HttpException).code())
    }

    @Test
    fun areasAreFetchedAndTheSelectionIsKept() = runBlocking<Unit> {
        login()
        val areas = get<AreaRepository>()
        assertEquals(listOf("fun" to "Fun", "information" to "Information"), areas.fetchAreas().map { it.name to it.displayName })
        areas.areaName = "information"
        assertEquals("information", AreaRepository(get(), get()).currentArea())
    }

    @Test
    fun userIsReadAndUpdated() = runBlocking<Unit> {
        login()
        val api = get<ClientHolder>().service
        assertEquals("my bio", api.updateAuthor(AuthorPatch("my bio")).bio)
        val picture = api.patchAuthor(ImageData("me.png", "image/png", byteArrayOf(1, 2)).toPart("image")).picture
        assertEquals(picture, user(ApiServer.ALICE).picture)
        val bob = api.getAuthorById(user(ApiServer.BOB).id)
        assertEquals(ApiServer.BOB, bob.name)
    }

    @Test
    fun notificationsAreListedAndCleared() = runBlocking<Unit> {
        login(ApiServer.BOB, ApiServer.BOB_PASSWORD)
        val notifications = get<ServiceHolder>()
        val page = notifications.service.getNotifications(10, 0)
        assertEquals(1, page.count)
        assertEquals(stub.posts.first().comments.map { it.id }, page.results.single().comments.toList())
        notifications.clearNotifications()
        assertTrue(stub.notifications.isEmpty())
    }
}
