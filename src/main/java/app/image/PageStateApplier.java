package app.image;

import app.state.PageState;
import app.base.core.ui.state.StateLayoutConfig;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.statelayout.StateLayout;

public final class PageStateApplier {

    /**
     * Maps a PageState onto the layout; a null state leaves the view untouched.
     */
    public static void applyState(PageRefreshLayout view, PageState state) {
        if (state == null) return;

        // status ordinals: 1 loading, 2 empty, 3 error, 4 content
        switch (state.status.ordinal()) {

            // Loading does not call finish, so a refresh that is in progress keeps running.
            case 1:
                if (view.stateEnabled) {
                    StateLayout layout = view.stateLayout;
                    if (layout != null) {
                        layout.showLoading(null, false, false);
                    }
                }
                return;
            case 2: {
                String message = state.message;
                if (view.stateEnabled) {
                    StateLayout layout = view.stateLayout;
                    if (layout != null) {
                        // A layout id of -1 means none has been set, so the global default is
                        // filled in before showing.
                        if (layout.emptyLayout == -1) {
                            layout.setEmptyLayout(StateLayoutConfig.emptyLayout);
                        }
                        int emptyLayout = layout.emptyLayout;
                        // Skips showing if the default config also has no layout.
                        if (emptyLayout != -1) {
                            layout.show(emptyLayout, null, message);
                        }
                    }
                }
                PageRefreshLayout.finish$default(view, false, false, 2, null);
                return;
            }

            case 3: {
                String message = state.message;
                boolean force = state.force;
                // An error replaces the page only on first load or when forced; otherwise it keeps
                // content that has already loaded and just ends the refresh.
                if (view.stateEnabled && (force || !view.loaded)) {
                    view.loaded = false;
                    StateLayout layout = view.stateLayout;
                    if (layout != null) {
                        if (layout.errorLayout == -1) {
                            layout.setErrorLayout(StateLayoutConfig.errorLayout);
                        }
                        int errorLayout = layout.errorLayout;
                        if (errorLayout != -1) {
                            layout.show(errorLayout, null, message);
                        }
                    }
                }
                PageRefreshLayout.finish$default(view, false, false, 2, null);
                return;
            }

            case 4: {
                boolean hasMore = state.hasMore;
                if (view.stateEnabled) {
                    StateLayout layout = view.stateLayout;
                    if (layout != null) {
                        layout.showContent();
                    }
                }
                // Only the content state passes hasMore through to finish, so it decides whether
                // loading more stays possible.
                PageRefreshLayout.finish$default(view, false, hasMore, 1, null);
            }
        }
    }
}
