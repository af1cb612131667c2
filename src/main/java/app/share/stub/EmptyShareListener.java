package app.share.stub;

import app.main.core.callback.ShareListener;

/**
 * Declares no methods, so every ShareListener callback keeps its interface default.
 */
public final class EmptyShareListener implements ShareListener {
}
