/*
 * Runs the callback for a click only if more than the interval has passed since the last accepted
 * click, and drops the rest.
 */
package app.core.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

/**
 * 防抖的点击监听器，间隔时间内的连续点击只执行一次
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;
    public final long interval;
    public final TimeUnit unit;
    public Function1<? super View, Unit> block;

    public DebouncedClickListener(long interval, TimeUnit unit, Function1<? super View, Unit> block) {
        this.interval = interval;
        this.unit = unit;
        this.block = block;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Strict comparison: with 500 ms, a click exactly 500 ms after the last accepted one is
        // dropped; lastClickTime starts at 0, so the first click passes.
        if (currentTime - lastClickTime > unit.toMillis(interval)) {
            lastClickTime = currentTime;
            block.invoke(v);
        }
    }

}
