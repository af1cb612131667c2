/*
 * Supplies a ShareListener implementation that adds no behaviour of its own.
 */
package app.share.stub;

import h.a.d.exposure.ShareListener;

public final class EmptyShareListener implements ShareListener {
}
