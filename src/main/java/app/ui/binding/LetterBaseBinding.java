/*
 * Abstract base for a letter row binding: it keeps the letter and selected variables and the time,
 * avatar, name and recommend views a subclass supplies. The subclass must implement both setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.view.HolderImageView;

public abstract class LetterBaseBinding extends ViewDataBinding {

	// variables
	public LetterBean letter;
	public ObservableBoolean selected;
	public final TextView timeView;
	public final HolderImageView avatarView;
	public final TextView nameView;
	public final TextView recommendView;

	public LetterBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView timeView, HolderImageView avatarView, TextView nameView, TextView recommendView) {
		super(bindingComponent, root, localFieldCount);
		this.timeView = timeView;
		this.avatarView = avatarView;
		this.nameView = nameView;
		this.recommendView = recommendView;
	}
	/**
	 * LetterItemBinding routes variable id 6 here and id 22 to setSelected; each setter registers
	 * an observer and requests a rebind.
	 */
	public abstract void setLetter(LetterBean Letter);
	public abstract void setSelected(ObservableBoolean Selected);
}
