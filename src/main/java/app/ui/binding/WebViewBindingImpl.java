/*
 * Wires a web page layout: mapBindings fills seven slots from layout tags and from sViewsWithIds,
 * the constructor hands them to WebViewBinding and clears the tags, and dirty bit 2 makes
 * executeBindings set the toolbar's back icon. Nothing is registered for observation, so after
 * construction only invalidateAll sets that bit again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import love.freebook.common.ui.WebViewModel;
import love.freebook.core.view.NotchToolbar;
import love.freebook.reader.R;

public class WebViewBindingImpl extends WebViewBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout root;
    public final FrameLayout pageBar;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from view ids; slots 0 to 2 (root, toolbar, page bar) come from layout
        // tags.
        sViewsWithIds.put(R.id.errorLayout, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.bar_shadow, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (id errorLayout) becomes contentView, slot 6 the progress bar, slot 1 the toolbar
        // and slot 4 the web view.
        super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[3], (ProgressBar) bindings[6], (NotchToolbar) bindings[1], (WebView) bindings[4]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.pageBar = (FrameLayout) bindings[2];
        this.pageBar.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is accepted and returns true, any other id returns false; no dirty bit is set
        // either way.
        if (6 == variableId) {
            WebViewModel webViewModel = (WebViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The back icon is resolved against the toolbar's own context and set only on a full
        // rebind.
        if ((dirtyFlags & 2L) != 0L) {
            NotchToolbar toolbar = this.toolbar;
            toolbar.setNavigationBack(AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.common_toolbar_back));
        }
    }
}
