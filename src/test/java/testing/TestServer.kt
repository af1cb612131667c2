package testing

import app.core.AppConfig
import app.core.toastHandler
import app.core.util.toast.ActivityCallbacks
import app.core.util.toast.MessageHandler
import love.freebook.login.provider.LoginProviderIml
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer

/**
 * One stand-in API server for the whole test run: Retrofit keeps the base URL it was first built
 * with, so every test of the run talks to the same server.
 */
object TestServer {
    /**
     * Port 0 lets start pick a free port; lazy starts it on the first use() of the run only.
     */
    val server: StandInServer by lazy { StandInServer().start(0) }

    /** Starts the server if needed and points the app's API setting at it. */
    fun use(): StandInServer {
        AppConfig.apiBaseUrl = server.baseUrl()
        // App.onCreate sets ARouter's context and the toast handler once per process, while each
        // test of the run has a new Application: point them at this test's.
        val app = RuntimeEnvironment.getApplication()
        routeFromThisApp()
        // a login callback still pending from an earlier test must not run in this one
        LoginProviderIml.loginObserver = null
        (toastHandler as? MessageHandler)?.apply {
            application = app
            activityCallbacks = ActivityCallbacks().also(app::registerActivityLifecycleCallbacks)
        }
        return server
    }
}
