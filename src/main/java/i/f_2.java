/*
 * A cancelable, cloneable operation that runs directly or is queued with a callback, plus a
 * factory that creates one.
 */
package i;

public interface f_2 extends Cloneable {
    void cancel();

    f_2 clone();

    void enqueue(g_2 callback);

    g0 execute();

    boolean isCanceled();

    b0 request();

    j.c0 timeout();

    interface a {
        f_2 a(b0 request);
    }
}
