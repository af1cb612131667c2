/*
 * Binds the mine home screen: it finds its views in the inflated root, watches the view model's
 * userInfo field and pushes the user's counts, avatar and nickname into those views. The shared
 * state is a 64-bit dirty mask. setVariable, the field-change callback and invalidateAll set bits
 * in it under the instance lock and request a rebind. executeBindings later takes and clears the
 * mask and updates only the views tied to the bits that are set. Bit 0x1 means userInfo changed,
 * 0x2 means the view model was replaced and 0x4 means a full rebind. The constructor ends with
 * invalidateAll, so the first pass binds everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.image.ImageLoader;
import app.ui.click.TimeFormatter;
import love.freebook.common.room.entry.UserEntry;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.main.MineMainViewModel;
import love.freebook.mine.R;

public class MineMainBindingImpl extends MineMainBinding {

    /**
     * Maps view ids without a binding expression to their slots in the array that mapBindings
     * fills. Slots 10 to 38 all appear here; slots 0 to 9 hold the root and tagged views cast in
     * the constructor, giving 39 in all.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverImage, 35);
        sViewsWithIds.put(R.id.headerLayout, 11);
        sViewsWithIds.put(R.id.fansLayout, 12);
        sViewsWithIds.put(R.id.fansCount, 13);
        sViewsWithIds.put(R.id.fansText, 14);
        sViewsWithIds.put(R.id.historyLayout, 15);
        sViewsWithIds.put(R.id.historyCount, 16);
        sViewsWithIds.put(R.id.historyIcon, 17);
        sViewsWithIds.put(R.id.historyText, 18);
        sViewsWithIds.put(R.id.settingLayout, 19);
        sViewsWithIds.put(R.id.settingCount, 20);
        sViewsWithIds.put(R.id.settingIcon, 21);
        sViewsWithIds.put(R.id.settingText, 22);
        sViewsWithIds.put(R.id.upLayout, 23);
        sViewsWithIds.put(R.id.upCount, 24);
        sViewsWithIds.put(R.id.upText, 25);
        sViewsWithIds.put(R.id.downLayout, 26);
        sViewsWithIds.put(R.id.downCount, 27);
        sViewsWithIds.put(R.id.downText, 28);
        sViewsWithIds.put(R.id.noteLayout, 29);
        sViewsWithIds.put(R.id.noteCount, 30);
        sViewsWithIds.put(R.id.noteText, 31);
        sViewsWithIds.put(R.id.contactLayout, 32);
        sViewsWithIds.put(R.id.contactCount, 33);
        sViewsWithIds.put(R.id.contactText, 34);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.commentCount, 36);
        sViewsWithIds.put(R.id.commentText, 37);
        sViewsWithIds.put(R.id.toolbarLayout, 38);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mRootLayout;
    public final ConstraintLayout mContentLayout;

    public MineMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns a 39-slot array indexed by the numbers in
        // sViewsWithIds and by the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    private MineMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; executeBindings uses slot 0 for
        // viewModel.userInfo.
        super(bindingComponent, root, 1
                , (HolderImageView) bindings[4]
                , (AppCompatImageView) bindings[28]
                , (CardView) bindings[25]
                , (RelativeLayout) bindings[26]
                , (AppCompatImageView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[12]
                , (CardView) bindings[15]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[7]
                , (AppCompatImageView) bindings[24]
                , (CardView) bindings[21]
                , (RelativeLayout) bindings[22]
                , (AppCompatImageView) bindings[23]
                , (CardView) bindings[13]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[33]
                , (CardView) bindings[30]
                , (RelativeLayout) bindings[31]
                , (AppCompatImageView) bindings[32]
                , (TextView) bindings[34]
                , (TextView) bindings[5]
                , (CardView) bindings[19]
                , (RelativeLayout) bindings[20]
                , (TextView) bindings[9]
                , (NestedScrollView) bindings[10]
                , (AppCompatImageView) bindings[38]
                , (CardView) bindings[35]
                , (RelativeLayout) bindings[36]
                , (AppCompatImageView) bindings[37]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[2]
                , (CardView) bindings[17]
                , (RelativeLayout) bindings[18]
                , (TextView) bindings[8]
                , (NotchToolbar) bindings[1]
                );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings read, so these views no longer carry binding markers.
        this.mRootLayout.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[3];
        this.mContentLayout.setTag(null);
        this.coverImage.setTag(null);
        this.fansCount.setTag(null);
        this.historyCount.setTag(null);
        this.settingCount.setTag(null);
        this.noteCount.setTag(null);
        this.bookCount.setTag(null);
        this.versionText.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // Must run after every field is assigned, because the rebind it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full rebind replaces any pending bits. 0x4 alone
                // still passes every check in executeBindings (0x7 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the view model's variable id. Any other id returns false, telling the caller this
        // layout does not declare that variable.
        if (6 == variableId) {
            this.mViewModel = (MineMainViewModel) variable;
            synchronized(this) {
                // ORs so bits already pending are kept. The new view model's userInfo is
                // registered for changes only during the next executeBindings.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; slot 0 is the userInfo
        // field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((ObservableField<UserEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(ObservableField<UserEntry> ViewModelUserInfo, int fieldId) {
        // Only fieldId 0 marks userInfo dirty; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under one lock. A change that arrives during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineMainViewModel viewModel = mViewModel;
        int viewModelUserInfoUserWatchEndCount = 0;
        UserEntry viewModelUserInfoGetValue = null;
        boolean viewModelUserInfoNull = false;
        boolean viewModelUserInfoNotNull = false;
        int bookCountVisibility = 0;
        int contentLayoutVisibility = 0;
        String viewModelUserInfoUserWatchLikeCountFormat = null;
        String viewModelUserInfoUserFansCountFormat = null;
        String viewModelUserInfoUserWatchEndCountFormat = null;
        String viewModelUserInfoUserFollowCountFormat = null;
        String viewModelUserInfoAvatar = null;

        // Any of the three input bits recomputes every user-derived value, because each of them
        // can change what userInfo.get() returns.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<UserEntry> viewModelUserInfo = null;
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Re-registers slot 0 on every pass. This moves the listener to a new userInfo
                // field when the view model was swapped, or detaches it when the view model is
                // null.
                updateRegistration(0, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoGetValue = viewModelUserInfo.get();
                }
                viewModelUserInfoNull = viewModelUserInfoGetValue == null;
                viewModelUserInfoNotNull = viewModelUserInfoGetValue != null;
            // The branch bits are added only to the local copy and never reach mDirtyFlags. 0x10
            // marks a non-null user, and the nickname read below checks it.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserInfoNotNull) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }

                int viewModelUserInfoUserWatchLikeCount = 0;
                int viewModelUserInfoUserFansCount = 0;
                int viewModelUserInfoUserFollowCount = 0;
                // With no user the counts stay 0 and the avatar stays null, so the formatted
                // counts below come from zero.
                if (viewModelUserInfoGetValue != null) {
                    viewModelUserInfoUserWatchLikeCount = viewModelUserInfoGetValue.getUser_watch_like_count();
                    viewModelUserInfoUserFansCount = viewModelUserInfoGetValue.getUser_fans_count();
                    viewModelUserInfoUserWatchEndCount = viewModelUserInfoGetValue.getUser_watch_end_count();
                    viewModelUserInfoAvatar = viewModelUserInfoGetValue.getAvatar();
                    viewModelUserInfoUserFollowCount = viewModelUserInfoGetValue.getUser_follow_count();
                }
                // logged in: show the content layout, hide the book count
                contentLayoutVisibility = viewModelUserInfoNotNull ? View.VISIBLE : View.GONE;
                bookCountVisibility = viewModelUserInfoNotNull ? View.GONE : View.VISIBLE;
                // Example: with no user all four counts are formatted from 0; with a user whose
                // fans count is 12, fansCount gets formatNumber(12, true).
                viewModelUserInfoUserWatchLikeCountFormat = TimeFormatter.formatNumber(viewModelUserInfoUserWatchLikeCount, true);
                viewModelUserInfoUserFansCountFormat = TimeFormatter.formatNumber(viewModelUserInfoUserFansCount, true);
                viewModelUserInfoUserWatchEndCountFormat = TimeFormatter.formatNumber(viewModelUserInfoUserWatchEndCount, true);
                viewModelUserInfoUserFollowCountFormat = TimeFormatter.formatNumber(viewModelUserInfoUserFollowCount, true);
        }

        // read viewModel.userInfo.get() != null ? viewModel.userInfo.get().nickname : ""
        String viewModelUserInfoNickname = (dirtyFlags & 0x10L) != 0 && viewModelUserInfoGetValue != null
                ? viewModelUserInfoGetValue.getNickname() : null;
        // The nickname is read only for a non-null user. A null user yields an empty string, so
        // settingCount is blanked rather than left showing an old name.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!viewModelUserInfoNotNull) {
                viewModelUserInfoNickname = "";
            }
        } else {
            // With no input bit set this value goes unused, because every text update below sits
            // behind the same 0x7 check.
            viewModelUserInfoNickname = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: if userInfo holds a user, the content layout is VISIBLE, bookCount is GONE
            // and the counts and nickname are filled. If userInfo is empty, the content layout is
            // GONE, bookCount is VISIBLE, the nickname is empty and each count view gets
            // viewModelUserInfoNull = true.
            this.mContentLayout.setVisibility(contentLayoutVisibility);
            // The avatar passed here is null when no user is present.
            ImageLoader.loadImage(this.coverImage, viewModelUserInfoAvatar, null, 0, 34.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
            TextViewBindingAdapter.setText(this.fansCount, viewModelUserInfoUserFansCountFormat);
            ViewBindAdapter.setVisibilityState(this.fansCount, viewModelUserInfoNull, false);
            TextViewBindingAdapter.setText(this.historyCount, viewModelUserInfoUserFollowCountFormat);
            ViewBindAdapter.setVisibilityState(this.historyCount, viewModelUserInfoNull, false);
            TextViewBindingAdapter.setText(this.settingCount, viewModelUserInfoNickname);
            TextViewBindingAdapter.setText(this.noteCount, viewModelUserInfoUserWatchEndCountFormat);
            ViewBindAdapter.setVisibilityState(this.noteCount, viewModelUserInfoNull, false);
            this.bookCount.setVisibility(bookCountVisibility);
            TextViewBindingAdapter.setText(this.versionText, viewModelUserInfoUserWatchLikeCountFormat);
            ViewBindAdapter.setVisibilityState(this.versionText, viewModelUserInfoNull, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is a fixed resource string, so it is set only on a full rebind (0x4), not
            // when data changes.
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_title));
        }
    }
}
