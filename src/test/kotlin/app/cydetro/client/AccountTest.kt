/*
 * Logs in, checks the server's areas and their order, and checks that a chosen area is still read
 * by a freshly built AreaRepository.
 */
package app.cydetro.client

import app.cydetro.client.data.repositories.AreaRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.get

class AccountTest : StubTest() {
    @Test
    fun areasAreFetchedAndTheSelectionIsKept() = runBlocking<Unit> {
        login()
        val areas = get<AreaRepository>()
        assertEquals(listOf("fun" to "Fun", "information" to "Information"), areas.fetchAreas().map { it.name to it.displayName })
        areas.areaName = "information"
        // A new instance returning "information" shows that the choice is not held only in the
        // first instance.
        assertEquals("information", AreaRepository(get(), get()).currentArea())
    }
}
