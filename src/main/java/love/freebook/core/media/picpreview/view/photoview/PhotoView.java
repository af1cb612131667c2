/*
 * Image view that starts fitted with FIT_CENTER and switches to the MATRIX scale type, driven by
 * its own matrix, once zoomed. Pinch and double tap both go through zoomTo, which scales the
 * matrix around a focus point. Scrolling translates the matrix only while the image is zoomed.
 * scale tracks the current zoom, and ScaleHelper supplies the limits, the base scale and the next
 * double-tap step.
 */
package love.freebook.core.media.picpreview.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.lib.core.widget.zoom.ScaleHelper;
import love.freebook.core.view.zoom.ZoomLayoutScaleHelper;

/**
 * Zoomable image view of the preview: the image is fitted to the view, a pinch zooms it, a double
 * tap toggles the zoom and a drag moves a zoomed image. Taps go to the click listener.
 */
public class PhotoView extends AppCompatImageView {
    public final ScaleHelper scaleHelper = ZoomLayoutScaleHelper.INSTANCE.invoke();
    public final Matrix zoomMatrix = new Matrix();
    public float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The helper turns the current scale and this step's pinch factor into the new
                // scale.
                zoomTo(scaleHelper.clamp(scale, detector.getScaleFactor()), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only a confirmed single tap counts as a click, so the first tap of a double tap
                // does not.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scaleHelper.next(scale), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At base scale the drag is not consumed here, so the image does not move.
                if (isBaseScale()) return false;
                zoomMatrix.postTranslate(-dx, -dy);
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /** True while the image is not zoomed in, so a drag may close the preview. */
    public boolean isBaseScale() {
        return scaleHelper.isBaseScale(scale);
    }

    public void zoomTo(float newScale, float focusX, float focusY) {
        // Reaching base scale drops the matrix and returns to the fitted image, which also
        // discards any pan.
        if (scaleHelper.isBaseScale(newScale)) {
            scale = scaleHelper.getMinScale();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        if (isBaseScale()) {
            // Zooming starts from the fitted image.
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // The matrix already holds the zoom so far, so only the ratio is applied: going from 2 to
        // 3 scales it by 1.5 around the focus.
        zoomMatrix.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        setImageMatrix(zoomMatrix);
    }

    @Override
    @SuppressWarnings("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The non-short-circuit |= makes both detectors see every event, even when the scale
        // detector has already handled it.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
