/*
 * Abstract binding with a single float ratio variable, which each subclass sets through setRatio.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RatioBinding extends ViewDataBinding {

	// variables
	public float ratio;

	public RatioBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
	public abstract void setRatio(float Ratio);
}
