/*
 * Adapts a Kotlin Function0 to Runnable; run invokes the block and discards its result.
 */
package app.widget.common;

import kotlin.jvm.functions.Function0;

public final class BlockRunnable implements Runnable {

    public final Function0 block;

    @Override
    public final void run() {
        block.invoke();
    }

    public BlockRunnable(Function0 function) {
        block = function;
    }
}
