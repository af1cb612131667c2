/*
 * One-shot observer: it forwards the first value it receives to the wrapped observer, then
 * unregisters itself from the given LiveData.
 */
package h.a.d.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observer 对象的包装类
 */
public final class ObserverWrapper implements Observer {
    public final Observer observer;

    /**
     * This must be the LiveData the wrapper was registered on, because the wrapper removes itself
     * from this one.
     */
    public final LiveData liveData;

    public ObserverWrapper(Observer observer, LiveData liveData) {
        this.observer = observer;
        this.liveData = liveData;
    }

    /**
     * 包装 调用
     */
    @Override
    public void onChanged(Object t) {
        // 执行调用
        this.observer.onChanged(t);
        // 调用结束 liveData 移除订阅
        this.liveData.removeObserver(this);
    }
}
