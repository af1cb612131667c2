package app.core.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.brv.annotaion.DividerOrientation;

/**
 * Gaps between the rows of a list: HORIZONTAL puts them between rows stacked vertically,
 * VERTICAL between rows side by side, GRID both. A drawable, when set, is drawn in the gaps, inset
 * by the margins.
 */
public class AppItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    private Drawable drawable;
    /**
     * Gap between columns and gap between rows, in pixels.
     */
    private int dividerWidth, dividerHeight;
    private int marginStart, marginEnd;
    /**
     * Whether a gap also goes before the first row and after the last one.
     */
    public boolean includeFirst = true, includeLast = true;

    public AppItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * A gap not set yet takes the drawable's own size.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Negative intrinsic sizes, as a plain color drawable reports, count as zero.
        if (dividerWidth == 0) dividerWidth = Math.max(drawable.getIntrinsicWidth(), 0);
        if (dividerHeight == 0) dividerHeight = Math.max(drawable.getIntrinsicHeight(), 0);
    }

    public void setDivider(int width, int height, boolean dp) {
        // dp values are rounded: 1 dp at density 2.625 gives 3 px.
        dividerWidth = dp ? toPx(width) : width;
        dividerHeight = dp ? toPx(height) : height;
    }

    /**
     * Insets of the drawn divider at the start and end of each row, in dp.
     */
    public void setMargin(int start, int end) {
        marginStart = toPx(start);
        marginEnd = toPx(end);
    }

    private int toPx(int dp) {
        return Math.round(dp * density);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only GRID with a GridLayoutManager uses spans; otherwise each item is its own row.
        return orientation == DividerOrientation.GRID && manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items that have no adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return;
        int span = spanCount(parent);
        // Rows come from the adapter count: 7 items in 3 spans are rows 0 to 2, with lastRow 2.
        int row = position / span, lastRow = (state.getItemCount() - 1) / span;
        if (orientation == DividerOrientation.VERTICAL) {
            outRect.left = row == 0 && includeFirst ? dividerWidth : 0;
            // A gap follows every row but the last, and the last one too when includeLast is set.
            outRect.right = row < lastRow || includeLast ? dividerWidth : 0;
            return;
        }
        outRect.top = row == 0 && includeFirst ? dividerHeight : 0;
        outRect.bottom = row < lastRow || includeLast ? dividerHeight : 0;
        if (orientation == DividerOrientation.GRID) {
            // Each column gives up the same width, so all columns stay equally wide.
            int column = position % span;
            if (includeFirst && includeLast) {
                // With span 3 and width 30, left is 30, 20, 10 and right is 10, 20, 30. Every
                // column gives up 40, and each inner gap is 30.
                outRect.left = dividerWidth - column * dividerWidth / span;
                outRect.right = (column + 1) * dividerWidth / span;
            } else {
                // With span 3 and width 30, left is 0, 10, 20 and right is 20, 10, 0. Every column
                // gives up 20, and each inner gap is 30.
                outRect.left = column * dividerWidth / span;
                outRect.right = dividerWidth - (column + 1) * dividerWidth / span;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) return;
        // One Rect is reused for every child within this draw.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the offsets, so whatever lies past the child's edge is the gap.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == DividerOrientation.VERTICAL) {
                drawable.setBounds(child.getRight(), bounds.top + marginStart, bounds.right, bounds.bottom - marginEnd);
                drawable.draw(canvas);
                continue;
            }
            // Drawn only where a bottom gap exists, so a last row without includeLast gets none.
            if (bounds.bottom > child.getBottom()) {
                drawable.setBounds(bounds.left + marginStart, child.getBottom(), bounds.right - marginEnd, bounds.bottom);
                drawable.draw(canvas);
            }
            if (orientation == DividerOrientation.GRID && bounds.right > child.getRight()) {
                // The column gap spans only the child's height and ignores the margins.
                drawable.setBounds(child.getRight(), child.getTop(), bounds.right, child.getBottom());
                drawable.draw(canvas);
            }
        }
    }
}
