/*
 * Image view that paints a placeholder while it has no drawable, either a filled rounded rectangle
 * in holderColor when corner radii are set or a plain color fill otherwise. A centered icon is
 * drawn on top, scaled to a height chosen from the view's smaller side. Radii and sizes come from
 * styled attributes in the constructor or from the dp-based setters. The round-rect shape and the
 * icon drawable are created lazily in onDraw and cached, and once a real drawable is present
 * onDraw drops both caches and draws normally.
 */
package love.freebook.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.AttrIds;
import app.core.CommonUtilsKt;
import love.freebook.reader.R;

public class HolderImageView extends AppCompatImageView {
    public ShapeDrawable shapeDrawable = null;
    public Drawable holderDrawable;
    /**
     * Placeholder fill color; Color.TRANSPARENT with no corners skips the fill entirely.
     */
    public int holderColor = 0xFFEBEBEB;
    /**
     * Icon drawn in the placeholder; 0 disables the icon.
     */
    public int holderDrawableResId = R.mipmap.ic_launcher;

    /**
     * Icon height in pixels; -1 means it is chosen from the view size at the first placeholder
     * draw, and 0 means no icon is drawn.
     */
    public int inkDrawableHeight = -1;

    public HolderImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int corner0 = 0, corner1 = 0, corner2 = 0, corner3 = 0;

        if (attrs != null) {
            // Attributes are read by index within AttrIds.toolbarAttrs: 0 is the color, 1 the icon
            // height, 2 a shared radius, and 3 to 6 per-corner radii that fall back to the shared
            // one.
            final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.toolbarAttrs);
            holderColor = a.getColor(0, holderColor);
            inkDrawableHeight = a.getDimensionPixelSize(1, inkDrawableHeight);
            int corner = a.getDimensionPixelSize(2, 0);
            corner0 = a.getDimensionPixelSize(5, corner);
            corner1 = a.getDimensionPixelSize(6, corner);
            corner2 = a.getDimensionPixelSize(3, corner);
            corner3 = a.getDimensionPixelSize(4, corner);
            a.recycle();
        }

        // Corners are set only when some radius is positive; the array holds x,y pairs in
        // RoundRectShape order top-left, top-right, bottom-right, bottom-left, so index 5 fills
        // top-left, 6 top-right, 4 bottom-right and 3 bottom-left.
        if (corner0 > 0 || corner1 > 0 || corner2 > 0 || corner3 > 0) {
            corners = new float[8];
            corners[0] = corners[1] = corner0;
            corners[2] = corners[3] = corner1;
            corners[4] = corners[5] = corner3;
            corners[6] = corners[7] = corner2;
        }
    }

    public float[]corners;

    /**
     * Drops the cached drawables; onDraw recreates them if the view draws again without an image.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        holderDrawable = null;
        shapeDrawable = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            if (corners != null) {
                if (shapeDrawable == null) {
                    RoundRectShape shape = new RoundRectShape(corners, null, null);
                    shapeDrawable = new ShapeDrawable(shape);
                    shapeDrawable.getPaint()
                            .setColor(holderColor);
                    shapeDrawable.getPaint()
                            .setStyle(Paint.Style.FILL);
                }
                // Bounds are reset to the padded area on every draw, so size changes are followed
                // even though the shape itself is cached.
                shapeDrawable.setBounds(
                        getPaddingLeft(),
                        getPaddingTop(),
                        getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom()
                );
                shapeDrawable.draw(canvas);
            } else if (holderColor != Color.TRANSPARENT) {
                canvas.drawColor(holderColor);
            }

            // pick the placeholder icon height from the view's smaller side
            if (inkDrawableHeight < 0) {
                int smallLen = Math.min(getHeight(), getWidth());
                int round = 0;
                if (smallLen >= CommonUtilsKt.dpToPx(150)) {
                    round=CommonUtilsKt.dpToPx(46);
                } else if (smallLen >= CommonUtilsKt.dpToPx(80)) {
                    round=CommonUtilsKt.dpToPx(32.5);
                } else if (smallLen >= CommonUtilsKt.dpToPx(50)) {
                    round = CommonUtilsKt.dpToPx(25);
                } else if (smallLen >= CommonUtilsKt.dpToPx(35)) {
                    round = CommonUtilsKt.dpToPx(21);
                } else if (smallLen >= CommonUtilsKt.dpToPx(25)) {
                    round = CommonUtilsKt.dpToPx(15);
                }
                // For example, a 100 dp smaller side gets a 32.5 dp icon, and below 25 dp the
                // height stays 0 so no icon is drawn; the result is stored, so later size changes
                // keep it.
                inkDrawableHeight = round;
            }

            if (holderDrawableResId != 0 && inkDrawableHeight > 0) {
                if (holderDrawable == null) {
                    holderDrawable = getResources().getDrawable(holderDrawableResId);
                }
                if (holderDrawable != null && holderDrawable.getIntrinsicWidth() > 0 && holderDrawable.getIntrinsicHeight() > 0) {
                    // The product and division run in int before conversion, so the width is
                    // truncated; for example, a 192x192 icon at height 92 gives 92, and in a
                    // 300x200 view this yields l=104, t=54, r=196, b=146, centering it.
                    final float width = holderDrawable.getIntrinsicWidth() * inkDrawableHeight / holderDrawable.getIntrinsicHeight();
                    final int l = (int) ((getWidth() - width) / 2);
                    final int t = (getHeight() - inkDrawableHeight) / 2;
                    final int r = getWidth() - l;
                    final int b = getHeight() - t;
                    holderDrawable.setBounds(
                            l, t, r, b
                    );
                    holderDrawable.draw(canvas);
                }
            }
        } else {
            // A real image replaces the placeholder, so the cached drawables are released.
            holderDrawable = null;
            shapeDrawable = null;
            super.onDraw(canvas);
        }
    }

    /**
     * Takes radii in dp and converts them to pixels; if none is positive the existing corners are
     * kept, and the bottom corners are stored right before left to match RoundRectShape order.
     */
    public void setCornerRadii(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        if (leftTop > 0 || rightTop > 0 || leftBottom > 0 || rightBottom > 0) {
            leftTop = CommonUtilsKt.dpToPxFloat(leftTop);
            rightTop = CommonUtilsKt.dpToPxFloat(rightTop);
            leftBottom = CommonUtilsKt.dpToPxFloat(leftBottom);
            rightBottom = CommonUtilsKt.dpToPxFloat(rightBottom);
            corners = new float[8];
            corners[0] = corners[1] = leftTop;
            corners[2] = corners[3] = rightTop;
            corners[4] = corners[5] = rightBottom;
            corners[6] = corners[7] = leftBottom;
        }
    }

    /**
     * Applies one dp radius to all four corners.
     */
    public void setCorners(float cornes) {
        setCornerRadii(cornes, cornes, cornes, cornes);
    }

    public void setHolderDrawableResId(int holderDrawableResId) {
        this.holderDrawableResId = holderDrawableResId;
    }

    /**
     * Takes dp; a positive value overrides the size-based choice in onDraw.
     */
    public void setInkDrawableHeight(float inkDrawableHeight) {
        this.inkDrawableHeight = CommonUtilsKt.dpToPx(inkDrawableHeight);
    }
}
