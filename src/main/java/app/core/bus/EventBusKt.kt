@file:JvmName("EventBusKt")

package app.core.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable
import h.a.d.support.OnceEventObserver

/**
 * Delivers the next event to [observer] once, then unsubscribes; without an owner it observes
 * forever until that event.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.observeOnce(owner: LifecycleOwner?, observer: Observer<T>) {
    val once = OnceEventObserver(observer, this) as Observer<T>
    if (owner == null) observeForever(once) else observe(owner, once)
}
