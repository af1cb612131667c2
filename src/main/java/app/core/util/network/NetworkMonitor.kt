/*
 * Reports connectivity to two callbacks. register sends the current state once and then follows
 * the system's default network.
 */
package app.core.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core.getNetType
import app.core.getNetTypeFromCapabilities
import love.freebook.core.util.network.NetType

/**
 * 监听系统网络变化，把连接状态与网络类型交给 NetworkManager
 */
class NetworkMonitor(
    context: Context,
    private val onConnected: (Boolean) -> Unit,
    private val onNetType: (NetType) -> Unit,
) : ConnectivityManager.NetworkCallback() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun register() {
        val type = getNetType(connectivityManager)
        // Sent before registering, so listeners get a value even when offline, since no
        // onAvailable arrives then.
        onConnected(type != NetType.NONE)
        onNetType(type)
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    /**
     * Reports only connectivity here; the network type comes from onCapabilitiesChanged.
     */
    override fun onAvailable(network: Network) = onConnected(true)

    override fun onLost(network: Network) {
        onConnected(false)
        // Losing the default network also resets the type to NONE.
        onNetType(NetType.NONE)
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
        onNetType(getNetTypeFromCapabilities(capabilities))
}
