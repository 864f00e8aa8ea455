package app.cydetro.client

import android.os.Looper
import app.cydetro.client.data.repositories.AreaRepository
import app.cydetro.client.data.repositories.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiServer

/**
 * Base of the Robolectric tests: ClientApplication has started Koin, and the API stand-in [stub]
 * listens where the Koin property data.api.base_url points; Koin is stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StubTest : KoinComponent {
    /**
     * A new ApiServer for each test, so data one test changes is gone in the next.
     */
    protected val stub = ApiServer()
    protected lateinit var server: MockWebServer

    /**
     * Starts the stand-in on the configured host, on a free port so that runs side by side do not
     * meet, and points the app's setting at it before the app first reads it.
     */
    @Before
    fun startStub() {
        // Only the host comes from the configured URL; the port is the free one the stub picked.
        server = stub.start(getKoin().getProperty("data.api.base_url")!!.toHttpUrl().host)
        // server.url("/") ends in a slash, so the app's relative paths resolve beneath it.
        getKoin().setProperty("data.api.base_url", server.url("/").toString())
    }

    @After
    fun stopStub() {
        server.shutdown()
        // Koin must be stopped, or the next test's application could not start it again.
        stopKoin()
    }

    /** Logs in through the app's AuthSession and selects [area]. */
    protected fun login(name: String = ApiServer.ALICE, password: String = ApiServer.ALICE_PASSWORD, area: String = "fun") {
        runBlocking { get<AuthSession>().login(name, password) }
        get<AreaRepository>().areaName = area
    }

    protected fun user(name: String) = stub.users.first { it.name == name }

    /** Runs the main looper until [done] holds, while the app's requests reach the stub. */
    protected fun waitFor(done: () -> Boolean) {
        // Ten seconds at most, checking every 10 ms; past that the test fails with "timed out".
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            // Idling the main looper runs posted work, such as LiveData posts and navigation,
            // between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
