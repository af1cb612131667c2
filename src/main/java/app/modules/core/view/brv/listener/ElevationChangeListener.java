package app.modules.core.view.brv.listener;

import android.view.View;

/**
 * Told when a row starts and stops hovering at the top of the list.
 */
public interface ElevationChangeListener {
    /**
     * v is the row's view. onDetachHover later gets the same row's view.
     */
    void onAttachHover(View v);

    void onDetachHover(View v);
}
