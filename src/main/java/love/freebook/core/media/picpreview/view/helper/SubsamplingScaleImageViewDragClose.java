package love.freebook.core.media.picpreview.view.helper;

import android.content.Context;
import android.util.AttributeSet;

import love.freebook.core.media.picpreview.view.photoview.PhotoView;

/**
 * The preview's view for still images (child 0 of {@link FingerDragHelper}): the zoomable view,
 * which the drag-to-close helper asks whether the image is zoomed.
 */
public class SubsamplingScaleImageViewDragClose extends PhotoView {

    /**
     * The one-argument constructor is for code, and the AttributeSet one is needed for inflating
     * from XML.
     */
    public SubsamplingScaleImageViewDragClose(Context context) {
        super(context);
    }

    public SubsamplingScaleImageViewDragClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
