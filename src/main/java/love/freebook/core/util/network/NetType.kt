package love.freebook.core.util.network

enum class NetType {
    /**
     * 蜂窝网络
     */
    CELLULAR,
    /**
     * WiFi
     */
    WIFI,
    /**
     * 蓝牙
     */
    BLUETOOTH,
    /**
     * 以太网
     */
    ETHERNET,

    /**
     * VPN
     */
    VPN,
    /**
     * WIFI Aware
     */
    WIFI_AWARE,
    /**
     * 低功耗无线个域网
     */
    LOWPAN,

    /**
     * Initial value of NetworkManager.netType; stands for no known network type.
     */
    NONE
}
