/*
 * Provides one lazily created, synchronized singleton that watches network state. Once init
 * receives a Context, it builds and registers a NetworkMonitor and hands it two of its own methods
 * as callbacks. Connection changes update the public connected flag and are passed on to every
 * registered NetworkListener. Type changes are only passed on. Until init runs, connected stays
 * false and no notifications happen.
 */
package love.freebook.core.util.network

import android.content.Context
import app.util.network.NetworkListener
import app.core.util.network.NetworkMonitor
import java.util.Vector

class NetworkManager private constructor() {

    private var context: Context? = null
    private var monitor: NetworkMonitor? = null
    @JvmField
    var connected = false

    private var netType = NetType.NONE

    /**
     * Both observer methods notify listeners in the order they were added.
     */
    private val callbacks = Vector<NetworkListener>()

    companion object {
        val INSTANCE: NetworkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkManager()
        }

        fun getInstance() = INSTANCE
    }

    fun init(context: Context) {
        this.context = context
        monitor = NetworkMonitor(context, ::observerIsConnection, ::observerNetWorkType).also { it.register() }
    }

    private fun observerIsConnection(connected: Boolean) {
        this.connected = connected
        if (callbacks.isNotEmpty()) {
            for (callback in callbacks) {
                callback.onConnectedChanged(connected)
            }
        }
    }

    private fun observerNetWorkType(type: NetType) {
        if (callbacks.isNotEmpty()) {
            for (callback in callbacks) {
                callback.onNetTypeChanged(type)
            }
        }
    }
}
