package app.core.common.media.preview.view.helper;

import android.view.View;

/**
 * Moves a view's content vertically: a negative offset shows it lower, as a drag down does.
 */
public final class ViewOffsetUtils {

    private ViewOffsetUtils() {
    }

    public static void setOffset(View view, int offset) {
        // scrollTo sets an absolute offset, so repeated calls don't add up.
        view.scrollTo(0, offset);
    }
}
