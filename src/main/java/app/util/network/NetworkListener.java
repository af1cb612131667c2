package app.util.network;

import love.freebook.core.util.network.NetType;

/**
 * 网络监听器
 */
public abstract class NetworkListener {

    /**
     * 网络连接状态改变
     */
    public abstract void onConnectedChanged(boolean isConnected);

    /**
     * 网络类型改变
     */
    public abstract void onNetTypeChanged(NetType netType);

}
