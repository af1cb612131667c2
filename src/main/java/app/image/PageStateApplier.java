/*
 * Applies a PageState to a PageRefreshLayout. It picks the loading, empty, error or content view
 * of the refresh layout's StateLayout and, except for loading, ends the refresh through finish.
 * State views are touched only when stateEnabled is set and a StateLayout exists. Empty and error
 * fall back to the AdapterConfig default layouts when none is set, and a null state does nothing.
 */
package app.image;

import app.state.PageState;
import app.widget.common.AdapterConfig;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.statelayout.StateLayout;

public final class PageStateApplier {

    public static void applyState(PageRefreshLayout view, PageState state) {
        if (state == null) return;

        switch (state.status) {

            case LOADING:
                if (view.stateEnabled) {
                    StateLayout layout = view.stateLayout;
                    if (layout != null) {
                        layout.showLoading();
                    }
                }
                return;
            case EMPTY: {
                String message = state.message;
                if (view.stateEnabled) {
                    StateLayout layout = view.stateLayout;
                    if (layout != null) {
                        // A value of -1 means no layout is set. After the default is applied the
                        // field is read again, and if it is still -1 nothing is shown.
                        if (layout.emptyLayout == -1) {
                            layout.setEmptyLayout(AdapterConfig.defaultEmptyLayout);
                        }
                        int emptyLayout = layout.emptyLayout;
                        if (emptyLayout != -1) {
                            layout.show(emptyLayout, null, message);
                        }
                    }
                }
                view.finish(false);
                return;
            }

            case ERROR: {
                String message = state.message;
                boolean force = state.force;
                // An error replaces the page only when it is forced or when nothing has been
                // loaded yet; otherwise the current view stays as it is and only the refresh is
                // finished.
                if (view.stateEnabled && (force || !view.loaded)) {
                    view.loaded = false;
                    StateLayout layout = view.stateLayout;
                    if (layout != null) {
                        if (layout.errorLayout == -1) {
                            layout.setErrorLayout(AdapterConfig.defaultErrorLayout);
                        }
                        int errorLayout = layout.errorLayout;
                        if (errorLayout != -1) {
                            layout.show(errorLayout, null, message);
                        }
                    }
                }
                view.finish(false);
                return;
            }

            case CONTENT: {
                boolean hasMore = state.hasMore;
                if (view.stateEnabled) {
                    StateLayout layout = view.stateLayout;
                    if (layout != null) {
                        layout.showContent();
                    }
                }
                // Unlike the empty and error cases, this one passes true together with the state's
                // hasMore flag.
                view.finish(true, hasMore);
            }
        }
    }
}
