/*
 * Binds a banner layout whose ConstraintLayout root holds a Banner and an indicator TextView. The
 * constructor collects the views into an array, passes the banner and text view to the base class,
 * tags the root with this binding and marks it dirty. setVariable accepts only id 6, the item
 * list. executeBindings writes nothing to views and only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.youth.banner.Banner;

import java.util.List;
import love.freebook.reader.R;

public class BannerBinding extends BannerBaseBinding {

	/**
	 * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root layout.
	 */
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.banner, 1);
		viewIds.put(R.id.tvIndicator, 2);
	}

	public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
	}

	private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1 and 2 match the two viewIds entries above.
		super(bindingComponent, root, 0, (Banner) bindings[1], (TextView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (dirtyFlags != 0) {
					return true;
				}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 2L;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (6 == variableId) {
			bannerItems = (List) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
