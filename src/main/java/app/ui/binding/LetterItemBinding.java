/*
 * Binds a letter row built from several root views: avatar, name, relative time and a recommend
 * label with its drawable. Setters and change events OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the matching views.
 * All three clickable views route through IndexClickListener to onItemClick, which opens the
 * letter author's page.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.appcompat.content.res.AppCompatResources;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;

import app.image.ImageLoader;
import app.ui.click.index.IndexClickListener;
import app.ui.click.TimeFormatter;
import app.ui.click.UserActions;
import love.freebook.reader.R;

public class LetterItemBinding extends LetterBaseBinding implements IndexClickListener.Callback {

	public LetterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
		this(bindingComponent, root, mapRootBindings(bindingComponent, root));
	}

	/**
	 * Four slots: 0 avatar, 1 recommend, 2 name, 3 time. Three local fields: 0 user, 1 selected, 2
	 * letter.
	 */
	private LetterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
		super(bindingComponent, root[0], 3, (TextView) bindings[3], (HolderImageView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
		this.timeView.setTag(null);
		this.avatarView.setTag(null);
		this.nameView.setTag(null);
		this.recommendView.setTag(null);
		// Every root view is tagged, so the binding can be found from any of them.
		for (View viewItem : root) {
			viewItem.setTag(R.id.dataBinding, this);
		}
		// listeners
		nameClickListener = new IndexClickListener(this, 2);
		timeClickListener = new IndexClickListener(this, 3);
		avatarClickListener = new IndexClickListener(this, 1);
		invalidateAll();
	}

	// collects the bound views of all root views into one array
	private static Object[] mapRootBindings(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
		return mapBindings(bindingComponent, root, 4, null, null);
	}
	/**
	 * Bits: 0x1 user, 0x2 selected, 0x4 letter, 0x8 full rebind set by invalidateAll.
	 */
	public long dirtyFlags = -1L;
	public final View.OnClickListener nameClickListener;
	public final View.OnClickListener timeClickListener;
	public final View.OnClickListener avatarClickListener;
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
			dirtyFlags = 8L;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (22 == variableId) {
			setSelected((ObservableBoolean) variable);
		}
		else if (6 == variableId) {
			setLetter((LetterBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setSelected(ObservableBoolean Selected) {
		// Moves observer slot 1 to the new value, so its later changes come back as onFieldChange
		// case 1 and set 0x2.
		updateRegistration(1, Selected);
		this.selected = Selected;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}
	@Override
	public void setLetter(LetterBean Letter) {
		// Moves observer slot 2 to the new letter; bit 0x4 is in masks 0xd and 0xc, so everything
		// except click setup and clearImage is redone.
		updateRegistration(2, Letter);
		this.letter = Letter;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeUser((UserBean) object, fieldId);
			case 1 :
				return onChangeSelected((ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeLetter((LetterBean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeUser(UserBean User, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLetter(LetterBean Letter, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot, then clear, so changes during the pass set fresh bits for another rebind.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// selected is read only under 0xa (selected changed or full rebind); a null value gives
		// false.
		ObservableBoolean selected = this.selected;
		LetterBean letter = this.letter;
		boolean letterGetRecommend = false;
		// read selected.get()
		boolean selectedGet = (dirtyFlags & 0xaL) != 0 && selected != null ? selected.get() : false;
		String userGetAvatar = null;
		String userGetName = null;
		String formatTimeLetterGetTime = null;
		Drawable recommendDrawable = null;
		String letterGetRecommendText = null;

		// 0xd covers user, letter and full rebind. The user is re-read and registered in slot 0,
		// so its edits set 0x1, which refreshes only avatar and name.
		if ((dirtyFlags & 0xdL) != 0) {
			UserBean user = null;
			if(letter != null) {
				// read letter.getUser()
				user = letter.getUser();
			}
			updateRegistration(0, user);
			if(user != null) {
				// read letter.getUser().getAvatar()
				userGetAvatar = user.getAvatar();
				// read letter.getUser().getName()
				userGetName = user.getName();
			}
			// Runs on letter change or full rebind (0xc); a null letter yields time 0 and not
			// recommended.
			if ((dirtyFlags & 0xcL) != 0) {
				long time = 0L;
				if(letter != null) {
					// read letter.getTime()
					time = letter.getTime();
					// read letter.getRecommend()
					letterGetRecommend = letter.getRecommend();
				}
				if ((dirtyFlags & 0xcL) != 0) {
					if(letterGetRecommend) {
							dirtyFlags |= 0x20L;
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x10L;
							dirtyFlags |= 0x40L;
					}
				}

				// read TimeFormatter.formatRelativeTime(letter.getTime())
				formatTimeLetterGetTime = TimeFormatter.formatRelativeTime(time);
				// Example: getRecommend() true picks common_recommend_on and the first label
				// string; false picks common_recommend and the second.
				recommendDrawable = AppCompatResources.getDrawable(this.recommendView.getContext(), letterGetRecommend ? R.drawable.common_recommend_on : R.drawable.common_recommend);
				// read letter.getRecommend() ? "推荐" : "不推荐"
				letterGetRecommendText = ((letterGetRecommend) ? ("推荐") : ("不推荐"));
			}
		}
		if ((dirtyFlags & 0xcL) != 0) {
			TextViewBindingAdapter.setText(this.timeView, formatTimeLetterGetTime);
			TextViewBindingAdapter.setDrawableStart(this.recommendView, recommendDrawable);
			TextViewBindingAdapter.setText(this.recommendView, letterGetRecommendText);
		}
		// Click throttling is attached only on a full rebind; the listeners are final and never
		// change.
		if ((dirtyFlags & 0x8L) != 0) {
			ViewBindAdapter.setThrottleClick(this.timeView, timeClickListener);
			ViewBindAdapter.setThrottleClick(this.avatarView, avatarClickListener);
			ViewBindAdapter.setThrottleClick(this.nameView, nameClickListener);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// Passes the selected value to ImageLoader.clearImage for the avatar whenever it
			// changes.
			ImageLoader.clearImage(this.avatarView, selectedGet);
		}
		// A null letter or user leaves the avatar and name values null.
		if ((dirtyFlags & 0xdL) != 0) {
			ImageLoader.loadImage(this.avatarView, userGetAvatar, null, 0, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
			TextViewBindingAdapter.setText(this.nameView, userGetName);
		}
	}

	// callback impls
	@Override
	public final void onItemClick(int sourceId, View view) {
		// Avatar (1), name (2) and time (3) all open the author's page; a null letter drops the
		// click.
		switch(sourceId) {
			case 1:
			case 2:
			case 3: {
				LetterBean letter = this.letter;
				if (letter == null) {
					return;
				}
				UserBean user = letter.getUser();
				UserActions.Companion.openUserPage(user);
				break;
			}
		}
	}
}
