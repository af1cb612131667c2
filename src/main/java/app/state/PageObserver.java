/*
 * A lifecycle observer contract whose default callbacks forward each annotated event to static
 * helpers in ObserverDefaults. On every event, onAny logs the observer's class name and the event,
 * then passes the owner's current lifecycle state to onStateChanged. Pause and resume toggle the
 * paused flag through setPaused. Implementers must supply setPaused and onStateChanged, and may
 * override any callback to replace its default.
 */
package app.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import h.a.d.support.Logger;

public interface PageObserver extends LifecycleObserver {

    /**
     * 设置当前是否属于暂停状态
     */
    void setPaused(boolean paused);

    /**
     * 生命周期改变通知
     */
    void onStateChanged(Lifecycle.State state);

    /**
     * 监听所有的生命周期
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    default void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        // Passes this observer as thiz so the static helper can call back into the implementation.
        ObserverDefaults.onAny(this, owner, event);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    default void onCreate(LifecycleOwner owner) {
        ObserverDefaults.onCreate(this, owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    default void onResume(LifecycleOwner owner) {
        ObserverDefaults.onResume(this, owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    default void onStart(LifecycleOwner owner) {
        ObserverDefaults.onStart(this, owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    default void onPause(LifecycleOwner owner) {
        ObserverDefaults.onPause(this, owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    default void onStop(LifecycleOwner owner) {
        ObserverDefaults.onStop(this, owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    default void onDestroy(LifecycleOwner owner) {
        ObserverDefaults.onDestroy(this, owner);
    }

    /**
     * 默认的生命周期观察者实现
     */
    final class ObserverDefaults {

        /**
         * 监听任意生命周期改变
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        public static void onAny(PageObserver thiz, LifecycleOwner owner, Lifecycle.Event event) {
            // The tag is a fixed escaped string. The message is the implementing class's simple
            // name, a space and the event name, so a class Foo logs "Foo ON_PAUSE" on pause.
            Logger.log("\u751f\u547d\u5468\u671f", thiz.getClass().getSimpleName() + " " + event.name());

            // The state is read from the owner when the event arrives, not derived from the event
            // itself.
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            thiz.onStateChanged(state);
        }

        /**
         * Create, start, stop and destroy have no default work.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public static void onCreate(PageObserver thiz, LifecycleOwner owner) {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public static void onResume(PageObserver thiz, LifecycleOwner owner) {
            thiz.setPaused(false);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public static void onStart(PageObserver thiz, LifecycleOwner owner) {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public static void onPause(PageObserver thiz, LifecycleOwner owner) {
            // Pause sets the paused flag here; the default resume callback clears it again.
            thiz.setPaused(true);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public static void onStop(PageObserver thiz, LifecycleOwner owner) {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public static void onDestroy(PageObserver thiz, LifecycleOwner owner) {

        }
    }

}
