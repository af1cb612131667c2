/*
 * Fills the profile edit screen from its view model: the avatar image, the title text and colour,
 * the subtitle text, and the toolbar's back icon and title. setVariable and the four onChange
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock, registers each observable field it reads and writes only the views whose
 * inputs changed. The four observable fields are local fields 0 to 3 and are re-registered on
 * every relevant rebind, so replacing the view model moves the listeners to the new model's
 * fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.user.UserModifyViewModel;

import app.image.ImageLoader;
import love.freebook.reader.R;

public class UserModifyBindingImpl extends UserModifyBinding {

	/**
	 * Views that have an id but no binding tag, mapped to slots 5 to 9 of the bindings array;
	 * slots 0 to 4 are the views whose tags the constructor clears.
	 */
	public static final SparseIntArray mViewsWithIds = new SparseIntArray();

	/**
	 * Bits: 1 introEmpty, 2 avatar, 4 intro, 8 nickname, 16 view model replaced, 32 full rebind;
	 * 64 and 128 are only added to the local copy in executeBindings. The initial -1 is
	 * overwritten by invalidateAll in the constructor.
	 */
	public long mDirtyFlags = -1L;

	/**
	 * Root LinearLayout taken from slot 0; the base class has no field for it.
	 */
	public final LinearLayout contentBox;

	static {

		mViewsWithIds.put(R.id.mineUserAvator, 5);

		mViewsWithIds.put(R.id.modifyuserNickname, 6);

		mViewsWithIds.put(R.id.mineUserDescContainer, 7);

		mViewsWithIds.put(R.id.mineUserDesc, 8);

		mViewsWithIds.put(R.id.mineUserAvatorArrow, 9);

	}

	public UserModifyBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Ten slots: five tagged views plus the five id-only views listed above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, mViewsWithIds));
	}

	private UserModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Four local fields, one for each ObservableField of the view model that executeBindings
		// registers.
		super(bindingComponent, root, 4, (HolderImageView) bindings[2], (ImageView) bindings[5],
				(ImageView) bindings[9], (ConstraintLayout) bindings[7], (TextView) bindings[4],
				(TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[6],
				(NotchToolbar) bindings[1]);

		this.contentBox = (LinearLayout) bindings[0];

		this.contentBox.setTag(null);
		this.avatarImage.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.toolbar.setTag(null);
		// Lets the binding be retrieved from its root view.
		root.setTag(R.id.dataBinding, this);

		invalidateAll();

	}

	@Override
	public void invalidateAll() {

		synchronized(this) {

			mDirtyFlags = 32L;

		}

		requestRebind();

	}

	@Override
	public boolean hasPendingBindings() {

		synchronized(this) {

			if (mDirtyFlags != 0L) {

				return true;

			}

			return false;

		}

	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int dirtyFlags) {

		// Field ids match the updateRegistration calls in executeBindings: 0 introEmpty, 1 avatar,
		// 2 intro, 3 nickname.
		switch(localFieldId) {

			case 0:

				return onChangeViewModelIsEditTitle((ObservableField) object, dirtyFlags);

			case 1:

				return onChangeViewModelAvatar((ObservableField) object, dirtyFlags);

			case 2:

				return onChangeViewModelSubtitle((ObservableField) object, dirtyFlags);

			case 3:

				return onChangeViewModelTitle((ObservableField) object, dirtyFlags);

		}

		return false;

	}

	private boolean onChangeViewModelIsEditTitle(ObservableField field, int dirtyFlags) {

		// Property id 0 reports a change of the field's value; any other id is ignored and returns
		// false, and the other three handlers follow the same rule.
		if (dirtyFlags == 0) {

			synchronized(this) {

				mDirtyFlags |= 1L;

			}

			return true;

		}

		return false;

	}

	private boolean onChangeViewModelAvatar(ObservableField field, int dirtyFlags) {

		if (dirtyFlags == 0) {

			synchronized(this) {

				mDirtyFlags |= 2L;

			}

			return true;

		}

		return false;

	}

	private boolean onChangeViewModelSubtitle(ObservableField field, int dirtyFlags) {

		if (dirtyFlags == 0) {

			synchronized(this) {

				mDirtyFlags |= 4L;

			}

			return true;

		}

		return false;

	}

	private boolean onChangeViewModelTitle(ObservableField field, int dirtyFlags) {

		if (dirtyFlags == 0) {

			synchronized(this) {

				mDirtyFlags |= 8L;

			}

			return true;

		}

		return false;

	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {

		boolean variableSet = true;

		// Id 6 is the view model. Its fields are not registered here but on the next
		// executeBindings, where bit 16 forces all four to be read again.
		if (6 == variableId) {

			this.viewModel = (UserModifyViewModel) variable;

			synchronized(this) {

				mDirtyFlags |= 16L;

			}

			notifyPropertyChanged(6);

			requestRebind();

		} else {

			variableSet = false;

		}

		return variableSet;

	}

	@Override
    public void executeBindings() {
        long dirtyFlagsLocal;

        synchronized(this) {

            dirtyFlagsLocal = mDirtyFlags;

            mDirtyFlags = 0L;

        }

        UserModifyViewModel viewModel = this.viewModel;
        int titleColor = 0;
        // The back icon is resolved only for a full rebind, the only time the toolbar is updated
        // below.
        int navigationIcon = (dirtyFlagsLocal & 0x20L) != 0L ? R.drawable.common_toolbar_back : 0;
        String avatarValue;
        String titleValue;
        String subtitleValue;

        // Unless 0x3f matches, every value stays null and no view is written, since each later
        // mask is a subset of it.
        if ((dirtyFlagsLocal & 0x3fL) != 0L) {

            // 0x31 (bits 1, 16 and 32): the title colour follows the introEmpty flag.
            long isEditTitleDirty = dirtyFlagsLocal & 0x31L;

            if (isEditTitleDirty != 0L) {

                ObservableField<Boolean> isEditTitle;

                if (viewModel != null) {
                    isEditTitle = viewModel.introEmpty;
                } else {
                    isEditTitle = null;
                }

                updateRegistration(0, isEditTitle);

                // safeUnbox turns a missing field or a null value into false, which gives the
                // title the hint colour; true gives common_text_main.
                boolean isEditTitleValue = ViewDataBinding.safeUnbox(isEditTitle != null ? isEditTitle.get() : null);

                if (isEditTitleDirty != 0L) {
                    dirtyFlagsLocal |= isEditTitleValue ? 128L : 64L;
                }

                TextView colorView;
                int colorRes;

                if (isEditTitleValue) {
                    colorView = this.titleText;
                    colorRes = R.color.common_text_main;
                } else {
                    colorView = this.titleText;
                    colorRes = R.color.common_text_hint;
                }

                titleColor = ViewDataBinding.getColorFromResource(colorView, colorRes);

            }

            // Each remaining field follows the same steps: register it as its local field, then
            // read its value or null. 0x32 covers the avatar (bits 2, 16 and 32).
            if ((dirtyFlagsLocal & 0x32L) != 0L) {

                ObservableField<String> avatar;

                if (viewModel != null) {
                    avatar = viewModel.avatar;
                } else {
                    avatar = null;
                }

                updateRegistration(1, avatar);

                if (avatar != null) {
                    avatarValue = avatar.get();
                } else {
                    avatarValue = null;
                }

            } else {
                avatarValue = null;
            }

            // 0x34 covers the intro shown as subtitle (bits 4, 16 and 32).
            if ((dirtyFlagsLocal & 0x34L) != 0L) {

                ObservableField<String> subtitle;

                if (viewModel != null) {
                    subtitle = viewModel.intro;
                } else {
                    subtitle = null;
                }

                updateRegistration(2, subtitle);

                if (subtitle != null) {
                    subtitleValue = subtitle.get();
                } else {
                    subtitleValue = null;
                }

            } else {
                subtitleValue = null;
            }

            // 0x38 covers the nickname shown as title (bits 8, 16 and 32). For example, a
            // nickname-only change sets bit 8 and skips the colour, avatar and subtitle work.
            if ((dirtyFlagsLocal & 0x38L) != 0L) {

                ObservableField<String> title;

                if (viewModel != null) {
                    title = viewModel.nickname;
                } else {
                    title = null;
                }

                updateRegistration(3, title);

                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }

            } else {
                titleValue = null;
            }

        } else {
            subtitleValue = null;
            titleValue = null;
            avatarValue = null;
        }

        if ((dirtyFlagsLocal & 0x32L) != 0L) {

            // When the avatar or the view model changed, the loader is called even when the value
            // is null.
            ImageLoader.loadImage(this.avatarImage, avatarValue, null, 0, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);

        }

        // titleColor is left at 0 outside this mask, so the colour is applied only when it was
        // computed.
        if ((dirtyFlagsLocal & 0x31L) != 0L) {

            this.titleText.setTextColor(titleColor);

        }

        if ((dirtyFlagsLocal & 0x38L) != 0L) {

            TextViewBindingAdapter.setText(this.titleText, titleValue);

        }

        if ((dirtyFlagsLocal & 0x34L) != 0L) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);

        }

        if ((dirtyFlagsLocal & 0x20L) != 0L) {

            // The toolbar's back icon and title come from resources that do not change, so they
            // are set on the full rebind only.
            this.toolbar.setNavigationBack(navigationIcon);

            NotchToolbar toolbar = this.toolbar;

            toolbar.setTitle(toolbar.getResources().getString(R.string.mine_user_modify_title));

        }

    }

}
