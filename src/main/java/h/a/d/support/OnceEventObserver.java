/*
 * One-shot observer for a LiveEventBus Observable: it passes the first event to the wrapped
 * observer and then removes itself from that Observable.
 */
package h.a.d.support;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.core.Observable;

/**
 * Observer 对象的包装类
 */
public final class OnceEventObserver implements Observer {
    public final Observer observer;

    /**
     * This must be the Observable the wrapper was registered on, because removal targets it.
     */
    public final Observable observable;

    public OnceEventObserver(Observer observer, Observable observable) {
        this.observer = observer;
        this.observable = observable;
    }

    /**
     * 包装 调用
     */
    @Override
    public void onChanged(Object t) {
        // 执行调用
        this.observer.onChanged(t);
        // 调用结束 observable 移除订阅
        this.observable.removeObserver(this);
    }
}
