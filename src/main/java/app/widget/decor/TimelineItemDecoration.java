/*
 * Draws a vertical timeline beside a RecyclerView. Each item gets a left inset, a dot near its
 * top, and line segments above and below the dot that join neighbouring items. Sizes and colors
 * are taken from the config when the decoration is built, but onDraw still reads
 * config.startPadding on each pass.
 */
package app.widget.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;

public class TimelineItemDecoration extends RecyclerView.ItemDecoration {
    public ItemDecorationConfig config;
    /**
     * Set once in the constructor as startOffset plus startPadding. getItemOffsets reserves this
     * many pixels to the left of each item.
     */
    public int leftOffset;
    public int radius;
    public int lineGap;
    public int circleOffset;
    public Paint linePaint;
    public Paint dotPaint;
    public Paint firstDotPaint;

    /**
     * Fill in the config first, because colors, line width, radius and the inset are copied here.
     * Later edits to those fields do not reach this decoration.
     */
    public TimelineItemDecoration(ItemDecorationConfig itemDecorationConfig) {
        this.config = itemDecorationConfig;
        this.leftOffset = itemDecorationConfig.startOffset + itemDecorationConfig.startPadding;
        this.radius = itemDecorationConfig.dotRadius;
        this.lineGap = CommonUtilsKt.dpToPx(4);  // 线条起点和终点到圆点的距离
        this.circleOffset = CommonUtilsKt.dpToPx(12);  // 圆圈距离顶部的距离

        // 构建线条paint
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setColor(this.config.lineColor);
        this.linePaint.setStrokeWidth(this.config.lineWidth);

        // 构建时间轴小圆点的paint
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setColor(this.config.dotColor);

        // 第一个item的时间轴小圆点的paint
        this.firstDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.firstDotPaint.setStyle(Paint.Style.FILL);
        this.firstDotPaint.setColor(this.config.firstDotColor);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        canvas.save();
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            // The dot sits startPadding pixels left of the child's left edge, inside the reserved
            // inset. Example: left 100 and startPadding 16 give x 84; top 200, top padding 8 and a
            // circleOffset of 36 give cy 244.
            final int left = child.getLeft() - config.startPadding;
            final int top = child.getTop();
            final int bottom = child.getBottom();
            final int cy = child.getPaddingTop() + top + circleOffset;
            // During animations this can be NO_POSITION (-1). Such a child gets the normal dot, no
            // upper line, and a lower line.
            int position = recyclerView.getChildAdapterPosition(child);
            float x = left;
            canvas.drawCircle(x, cy, radius, position == 0 ? this.firstDotPaint : this.dotPaint);
            // 画小圆点上面的竖线
            if (position > 0) {
                // Stops lineGap pixels above the dot. Position 0 has no upper line, so the
                // timeline starts at the first dot.
                canvas.drawLine(x, top, x, cy - this.lineGap, this.linePaint);
            }
            // 画小圆点下面的竖线
            if (position < recyclerView.getAdapter().getItemCount() - 1) {
                // Starts lineGap pixels below the dot. The last adapter item has no lower line, so
                // the timeline ends at its dot.
                canvas.drawLine(x, cy + this.lineGap, x, bottom, this.linePaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left side is inset; the other sides stay 0.
        rect.set(this.leftOffset, 0, 0, 0);
    }

    public static class ItemDecorationConfig {
        public int startOffset;
        public int startPadding;
        public int lineColor;
        public int lineWidth;
        public int dotColor;
        public int firstDotColor;
        public int dotRadius;
        public Context context;

        public ItemDecorationConfig(Context context) {
            this.context = context;
        }
    }
}
