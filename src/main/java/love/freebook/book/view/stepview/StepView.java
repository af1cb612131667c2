/*
 * Lays out one TextView per string, top to bottom, in a vertical LinearLayout, and hands each new
 * view to an optional callback for styling. setBindViewListener must be called before setDatas for
 * the callback to see the views.
 */
package love.freebook.book.view.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 图书详情头部的推荐语：每行一步，自上而下排列；回调可为每一步的视图补充样式。
 */
public class StepView extends LinearLayout {

    /** 每一步绑定视图后回调，默认什么也不做 */
    public interface StepCallback {
        default void onBindView(TextView view, int position, String data) {
        }
    }

    private StepCallback callback;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBindViewListener(StepCallback callback) {
        this.callback = callback;
    }

    public void setDatas(List<String> datas) {
        // Old rows are removed first, so each call replaces the list rather than appending to it.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            TextView view = new TextView(getContext());
            view.setText(datas.get(i));
            addView(view);
            if (callback != null) callback.onBindView(view, i, datas.get(i));
        }
    }
}
