/*
 * Abstract page binding holding the letter and selected variables, the bindings of its included
 * layouts and a ViewStubProxy. The constructor stores the bindings by position: its first argument
 * becomes headerBinding, placeHolderView becomes stubView and contentBinding becomes itemsBinding.
 * A subclass supplies them from its layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.letter.LetterBean;

public abstract class LetterPageBinding extends ViewDataBinding {

	// variables
	public LetterBean letter;
	public ObservableBoolean selected;
	public final BookItemBaseBinding headerBinding;
	public final androidx.databinding.ViewStubProxy stubView;
	public final LetterContentBinding itemsBinding;
	public final LetterBinding footerBinding;
	public final LetterTopicsBaseBinding actionBinding;
	public final LetterBaseBinding letterItemBinding;

	public LetterPageBinding(Object bindingComponent, View root, int localFieldCount, BookItemBaseBinding actionKoreanBinding, androidx.databinding.ViewStubProxy placeHolderView, LetterContentBinding contentBinding, View bottomSpaceView, LetterBinding footerBinding, LetterTopicsBaseBinding actionBinding, LetterBaseBinding letterItemBinding) {
		super(bindingComponent, root, localFieldCount);
		this.headerBinding = actionKoreanBinding;
		this.stubView = placeHolderView;
		this.itemsBinding = contentBinding;
		this.footerBinding = footerBinding;
		this.actionBinding = actionBinding;
		this.letterItemBinding = letterItemBinding;
	}
}
