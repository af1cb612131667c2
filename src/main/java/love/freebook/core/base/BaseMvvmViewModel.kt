/*
 * Base view model that carries the activity intent or fragment arguments set by the MVVM base
 * screens. It exposes lazily created page-state and loading LiveData. It also records the last
 * lifecycle state reported through PageObserver so that isDestroyed can be checked.
 */
package love.freebook.core.base

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.PageObserver
import app.state.PageState

/**
 * description:  所有ViewModel的基类
 *
 * */
abstract class BaseMvvmViewModel : ViewModel(), PageObserver {

    var intent: Intent? = null

    var arguments: Bundle? = null

    open val pageState: MutableLiveData<PageState> by lazy {
        MutableLiveData(PageState())
    }

    val circleLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    /**
     * Starts at INITIALIZED, so isDestroyed stays false until a DESTROYED state is delivered.
     */
    var state2: Lifecycle.State = Lifecycle.State.INITIALIZED

    override fun onStateChanged(state: Lifecycle.State) {
        state2 = state
    }

    open val isDestroyed: Boolean
        get() = state2 === Lifecycle.State.DESTROYED

    /**
     * Pause changes are ignored here; subclasses can override to react to them.
     */
    override fun setPaused(paused: Boolean) {}
}
