package testing

import app.core.AppConfig
import stubserver.StandInServer

/**
 * One stand-in API server for the whole test run: Retrofit keeps the base URL it was first built
 * with, so every test of the run talks to the same server.
 */
object TestServer {
    val server: StandInServer by lazy { StandInServer().start(0) }

    /** Starts the server if needed and points the app's API setting at it. */
    fun use(): StandInServer {
        AppConfig.apiBaseUrl = server.baseUrl()
        return server
    }
}
