/*
 * Lets the user drag an image preview page downward to close it. A downward move past the touch
 * slop is taken over by onInterceptTouchEvent, but only while the visible image is at base scale.
 * onTouchEvent then shifts the layout with the finger and reports each offset to the DragListener.
 * On release, an offset above 500 px slides the page off screen and calls the activity's
 * onBackPressed, while a smaller one animates back to zero. The fields startY, dragOffset and
 * isAnimating are shared between the touch handlers and the animators, and the two child views are
 * taken from the layout in onFinishInflate.
 */
package love.freebook.core.media.picpreview.view.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.core.common.media.preview.view.helper.ViewOffsetUtils;

import java.util.Objects;

import love.freebook.core.media.picpreview.ImagePreview;
import love.freebook.core.media.picpreview.view.photoview.PhotoView;

public class FingerDragHelper extends LinearLayout {
    /**
     * Minimum downward movement in pixels before a drag is taken away from the child views.
     */
    public int touchSlop;
    /**
     * Raw screen Y of the gesture's start point; dragOffset is measured from it.
     */
    public float startY;
    /**
     * Current vertical drag distance in pixels, positive when the finger has moved down; it is
     * reported to the listener and decides between closing and springing back.
     */
    public float dragOffset;
    public float lastOffset;
    /**
     * True only while springBack's animator runs; that animator's update and end callbacks act
     * only while it is set.
     */
    public boolean isAnimating = false;
    public PhotoView photoView;
    public SubsamplingScaleImageViewDragClose scaleImageView;
    public DragListener dragListener;

    public FingerDragHelper(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.getTouchSlop();
    }

    /**
     * Reports the current offset to the listener; the event argument is always null from this
     * method, so listeners cannot rely on it.
     */
    public static void notifyDragChanged(FingerDragHelper helper) {
        if (helper.dragListener != null) {
            helper.dragListener.onDrag(null, helper.dragOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction() & event.getActionMasked();
        // Down only records the start point and is not intercepted, so children still get taps and
        // zoom gestures; for example, with a slop of 8 px, down at raw Y 100 and a move to 110
        // gives 10 > 8, so that move is intercepted if the image is not zoomed.
        if (action == MotionEvent.ACTION_DOWN) {
            startY = event.getRawY();
        } else if (action != MotionEvent.ACTION_MOVE) {
            return false;
        }

        // the preview instance must exist while the preview is shown
        Objects.requireNonNull(ImagePreview.Holder.instance);
        // A downward drag past the touch slop on an image that is not zoomed is taken over.
        return action == MotionEvent.ACTION_MOVE && event.getRawY() - startY > touchSlop && isBaseScale();
    }

    /** Whether the shown image is at its base scale, so a drag moves the page, not the image. */
    public boolean isBaseScale() {
        // Checks the subsampling view when it is visible, otherwise the PhotoView; with neither
        // view present the drag is allowed.
        PhotoView shown = scaleImageView != null && scaleImageView.getVisibility() == VISIBLE ? scaleImageView : photoView;
        return shown == null || shown.isBaseScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                Objects.requireNonNull(ImagePreview.Holder.instance);
                // The offset compared is the one from the last move, not the up position; for
                // example, down at 200 and a last move at 750 gives 550 > 500, so the page slides
                // out, while a drag of 300 springs back.
                if (dragOffset > 500) {
                    animateClose(dragOffset);
                } else {
                    springBack();
                }
                return true;
            }
            // Other actions, such as cancel, are consumed without moving the page.
            if (action != MotionEvent.ACTION_MOVE) {
                return true;
            }
        } else {
            // Records the start point when the down event reaches this view directly.
            startY = event.getRawY();
        }

        Objects.requireNonNull(ImagePreview.Holder.instance);
        if (action == MotionEvent.ACTION_MOVE) {
            // The page follows the finger; the listener fades the background by the offset.
            dragOffset = event.getRawY() - startY;
            // The offset is passed negated, and both animators use the same sign convention when
            // they move the page.
            ViewOffsetUtils.setOffset(this, -(int) dragOffset);
            notifyDragChanged(this);
        }
        return true;
    }

    /**
     * Slides the page linearly over 200 ms from the current offset to one full view height in the
     * drag direction, or to minus the height when offset is not positive; at the end it notifies
     * the listener and calls onBackPressed on the context, which must be an Activity or the cast
     * throws.
     */
    public void animateClose(float offset) {
        ValueAnimator objectAnimator;
        if (offset > 0) {
            objectAnimator = ValueAnimator.ofFloat(dragOffset, getHeight());
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float translateY = (float) animation.getAnimatedValue();
                    ViewOffsetUtils.setOffset(FingerDragHelper.this, (-(int) translateY));
                }
            });
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Notifies with the dragOffset left from the gesture, because the update
                    // callbacks move the view without changing that field.
                    notifyDragChanged(FingerDragHelper.this);
                    ((Activity)FingerDragHelper.this.getContext()).onBackPressed();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            objectAnimator.setDuration(200);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
        } else {
            objectAnimator = ValueAnimator.ofFloat(dragOffset, -getHeight());
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                 @Override
                                                 public void onAnimationUpdate(ValueAnimator animation) {
                                                     float translateY = (float) animation.getAnimatedValue();
                                                     ViewOffsetUtils.setOffset(FingerDragHelper.this, (-(int) translateY));
                                                 }
                                             });
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    notifyDragChanged(FingerDragHelper.this);
                    ((Activity)FingerDragHelper.this.getContext()).onBackPressed();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            objectAnimator.setDuration(200);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
        }
    }

    /**
     * Animates dragOffset from its current value back to 0 over 200 ms, writing both dragOffset
     * and lastOffset on each frame so the page follows the value.
     */
    public final void springBack() {
        ValueAnimator springBackAnimator = ValueAnimator.ofFloat(dragOffset, 0);
        springBackAnimator.setDuration(200);
        springBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isAnimating) {
                    dragOffset = (float) animation.getAnimatedValue();
                    lastOffset = dragOffset;
                    ViewOffsetUtils.setOffset(FingerDragHelper.this, (-(int) lastOffset));
                }
            }
        });
        springBackAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets dragOffset to exactly 0 and notifies once so the listener can restore its
                // resting state; the update callbacks never notify, so this is the only
                // notification during a spring back.
                if (isAnimating) {
                    dragOffset = 0;
                    invalidate();
                    notifyDragChanged(FingerDragHelper.this);
                }
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        springBackAnimator.start();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by position: index 0 must be the subsampling view and index 1 the
        // PhotoView, or the casts throw ClassCastException.
        scaleImageView = (SubsamplingScaleImageViewDragClose) getChildAt(0);
        photoView = (PhotoView) getChildAt(1);
    }

    public void setOnAlphaChangeListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Receives the vertical drag offset in pixels on each move and when a close or spring-back
     * animation ends.
     */
    public interface DragListener {

        void onDrag(MotionEvent event, float offset);
    }
}
