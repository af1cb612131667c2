/*
 * Binds the letter-writing screen to its view model, including a nested binding for an included
 * book item. Observed values each own a dirty bit: recommend count 1, can-publish 2, included
 * binding 4, content 8 and title 16. Setting the view model sets 32, and a full invalidation sets
 * 64. executeBindings takes and clears the mask, re-reads only the values whose mask hits, pushes
 * them to the views and then flushes the included binding. Two inverse listeners copy typed text
 * back, and two tab clicks write a recommend count.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.image.TextStyles;
import com.google.android.flexbox.FlexboxLayout;
import creator.ui.listener.PositionClickListener;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.NotchToolbar;
import love.freebook.creator.ui.create.LetterCreatorViewModel;
import love.freebook.creator.R;

public class LetterCreatorBindingImpl extends LetterCreatorBinding implements PositionClickListener.ClickCallback {

    /**
     * Sized for the 16-slot view array; the static block at the end records one included layout.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(16);

    /**
     * Maps view ids to slots 11 to 15 of that array; slots 0 to 9 are the views cast in the
     * constructor and slot 10 is the included binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;

    public final NotchToolbar toolbar;

    public final LinearLayout tabOneLayout;

    public final LinearLayout tabTwoLayout;

    public final TextView tabOneLabel;

    public final TextView tabTwoLabel;
    public final View.OnClickListener tabTwoClick;
    public final View.OnClickListener tabOneClick;
    /**
     * Fires on edits to contentInput and copies its text into the view model's title field. The
     * edit is dropped when there is no view model or the field is null. executeBindings writes the
     * title field back into contentInput, so the two stay paired.
     */
    public InverseBindingListener contentWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String textString = LetterCreatorBindingImpl.this.contentInput.getText().toString();
            LetterCreatorViewModel letterCreatorViewModel = LetterCreatorBindingImpl.this.viewModel;
            boolean z = false;
            if (letterCreatorViewModel != null) {
                z = true;
            }
            if (z) {
                ObservableField<String> title = letterCreatorViewModel.getTitle();
                if (title != null) {
                    title.set(textString);
                }
            }
        }
    };
    /**
     * Mirror of contentWatcher: text from titleInput goes into the view model's content field.
     * executeBindings shows that field in titleInput and uses it for the character count.
     */
    public InverseBindingListener titleWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String textString = LetterCreatorBindingImpl.this.titleInput.getText().toString();
            LetterCreatorViewModel letterCreatorViewModel = LetterCreatorBindingImpl.this.viewModel;
            boolean z = false;
            if (letterCreatorViewModel != null) {
                z = true;
            }
            if (z) {
                ObservableField<String> content = letterCreatorViewModel.getContent();
                if (content != null) {
                    content.set(textString);
                }
            }
        }
    };
    /**
     * Replaced by 64 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public LetterCreatorBindingImpl(DataBindingComponent dataBindingComponent, View view) {

        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    public LetterCreatorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {

        // The 5 reserves observer slots 0 to 4, matching the five cases of onFieldChange. Each
        // argument is picked by slot; for example, slot 10 is the included book item's binding.
        super(dataBindingComponent, view, 5, (LetterCreatorBaseBinding) objArr[10], (TextView) objArr[15], (TextView) objArr[13], (TextView) objArr[9], (TextView) objArr[14], (EditText) objArr[7], (RecyclerView) objArr[11], (TextView) objArr[8], (EditText) objArr[6], (FlexboxLayout) objArr[12]);
        LetterCreatorBaseBinding letterCreatorBaseBinding = this.bookItemBinding;
        if (letterCreatorBaseBinding != null) {
            setContainedBinding(letterCreatorBaseBinding);
        }
        this.publishButton.setTag(null);
        this.titleInput.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.toolbar = (NotchToolbar) objArr[1];
        this.toolbar.setTag(null);
        this.tabOneLayout = (LinearLayout) objArr[2];
        this.tabOneLayout.setTag(null);
        this.tabTwoLayout = (LinearLayout) objArr[3];
        this.tabTwoLayout.setTag(null);
        this.tabOneLabel = (TextView) objArr[4];
        this.tabOneLabel.setTag(null);
        this.tabTwoLabel = (TextView) objArr[5];
        this.tabTwoLabel.setTag(null);
        this.countLabel.setTag(null);
        this.contentInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 are the values onItemClick branches on.
        this.tabTwoClick = new PositionClickListener(this, 2);
        this.tabOneClick = new PositionClickListener(this, 1);
        // Sets bit 64 and invalidates the included binding, so the first pass does the one-time
        // view setup and reads every value.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelRecommendCount((ObservableInt) obj, i2);
            case 1:
                return onChangeViewModelCanPublish((ObservableField) obj, i2);
            case 2:
                return onChangeBookItemBinding((LetterCreatorBaseBinding) obj, i2);
            case 3:
                return onChangeViewModelContent((ObservableField) obj, i2);
            case 4:
                return onChangeViewModelTitle((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRecommendCount(ObservableInt observableInt, int i) {
        // Only change id 0 counts; other ids return false and leave the mask untouched. The four
        // handlers below follow the same rule.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelCanPublish(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeBookItemBinding(LetterCreatorBaseBinding letterCreatorBaseBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelContent(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted. Its bit 32 falls inside every value mask, so the next
        // pass re-reads all values from the new view model and also hands it to the included
        // binding.
        if (6 != i) {
            return false;
        }
        this.viewModel = (LetterCreatorViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                LetterCreatorViewModel letterCreatorViewModel = this.viewModel;
                if (letterCreatorViewModel != null) {
                    letterCreatorViewModel.getRecommendCount().set(2);
                    letterCreatorViewModel.updatePublishState();
                    return;
                }
                return;
            }
            return;
        }
        LetterCreatorViewModel letterCreatorViewModel2 = this.viewModel;
        if (letterCreatorViewModel2 != null) {
            letterCreatorViewModel2.getRecommendCount().set(1);
            letterCreatorViewModel2.updatePublishState();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        boolean z3;
        String str;
        String str2;
        String str3;
        boolean z4;
        boolean z5;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LetterCreatorViewModel letterCreatorViewModel = this.viewModel;
        // 123 is 64+32+16+8+2+1, every bit but 4, since no value here depends on the included
        // binding. With only bit 4 set, all values keep their false or null defaults.
        long j2 = j & 123;
        if (j2 != 0) {
            // 97 is 64+32+1: a full invalidation, a new view model or a count change.
            if ((j & 97) != 0) {
                ObservableInt observableInt = letterCreatorViewModel != null ? letterCreatorViewModel.getRecommendCount() : null;
                updateRegistration(0, observableInt);
                int i = 0;
                if (observableInt != null) {
                    i = observableInt.get();
                }
                // Each tab is selected only for its exact count. -1 (no rating) is the only value
                // that hides the second layout, the one holding the rating tabs.
                z3 = i == 1;
                z2 = i == 2;
                z = i == -1;
            } else {
                z3 = false;
                z2 = false;
                z = false;
            }
            // 98 is 64+32+2. A null field or null value unboxes to false.
            if ((j & 98) != 0) {
                ObservableField<Boolean> observableField = letterCreatorViewModel != null ? letterCreatorViewModel.getCanPublish() : null;
                updateRegistration(1, observableField);
                z4 = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
            } else {
                z4 = false;
            }
            // 104 is 64+32+8. A null content gives length 0, so the label text is 2000 and z5 is
            // true. With 2001 characters the text is -1 and z5 is false.
            if ((j & 104) != 0) {
                ObservableField<String> observableField2 = letterCreatorViewModel != null ? letterCreatorViewModel.getContent() : null;
                updateRegistration(3, observableField2);
                str3 = observableField2 != null ? observableField2.get() : null;
                int length = str3 != null ? str3.length() : 0;
                // remaining characters out of a 2000 character limit
                z5 = length <= 2000;
                str2 = String.valueOf(2000 - length);
            } else {
                str2 = null;
                str3 = null;
                z5 = false;
            }
            // 112 is 64+32+16.
            if ((j & 112) != 0) {
                ObservableField<String> observableField3 = letterCreatorViewModel != null ? letterCreatorViewModel.getTitle() : null;
                updateRegistration(4, observableField3);
                if (observableField3 != null) {
                    str = observableField3.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            str2 = null;
            str3 = null;
            str = null;
            z4 = false;
            z5 = false;
            z3 = false;
            z2 = false;
            z = false;
        }
        // 96 hits only for a new view model or a full invalidation, and passes the possibly null
        // view model down.
        if ((j & 96) != 0) {
            this.bookItemBinding.setViewModel(letterCreatorViewModel);
        }
        if ((j & 98) != 0) {
            this.publishButton.setSelected(z4);
        }
        // Bit 64 alone triggers the one-time setup: backgrounds, both text watchers, the toolbar
        // back icon, throttled tab clicks, and the tab drawables and text colours. It runs again
        // on every invalidateAll, but not on value changes.
        if ((64 & j) != 0) {
            ViewBindAdapter.setViewBackground(this.publishButton, null, null, null, 0.0f, Integer.valueOf(-3552823), Integer.valueOf(ViewDataBinding.getColorFromResource(this.publishButton, R.color.theme)), null, 15.0f, Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, this.titleWatcher);
            NotchToolbar notchToolbar = this.toolbar;
            notchToolbar.setNavigationBack(AppCompatResources.getDrawable(notchToolbar.getContext(), R.drawable.icon_arrow_back_24));
            ViewBindAdapter.setThrottleClick(this.tabOneLabel, this.tabOneClick);
            ViewBindAdapter.setViewBackground(this.tabOneLabel, null, null, null, 0.0f, Integer.valueOf(-657931), Integer.valueOf(ViewDataBinding.getColorFromResource(this.tabOneLabel, R.color.theme)), null, 19.0f, Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
            TextView textView = this.tabOneLabel;
            TextStyles.setCompoundDrawableStates(textView, 0, AppCompatResources.getDrawable(textView.getContext(), R.drawable.icon_post_book_selected), null, null, AppCompatResources.getDrawable(this.tabOneLabel.getContext(), R.drawable.icon_post_tab1_bg), null);
            TextView textView2 = this.tabOneLabel;
            TextStyles.setTextColorStates(textView2, -5197648, null, null, -1, null);
            ViewBindAdapter.setThrottleClick(this.tabTwoLabel, this.tabTwoClick);
            ViewBindAdapter.setViewBackground(this.tabTwoLabel, null, null, null, 0.0f, Integer.valueOf(-657931), Integer.valueOf(ViewDataBinding.getColorFromResource(this.tabTwoLabel, R.color.theme)), null, 19.0f, Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
            TextView textView3 = this.tabTwoLabel;
            TextStyles.setCompoundDrawableStates(textView3, 0, AppCompatResources.getDrawable(textView3.getContext(), R.drawable.icon_post_topic_selected), null, null, AppCompatResources.getDrawable(this.tabTwoLabel.getContext(), R.drawable.icon_post_tab2_bg), null);
            TextView textView4 = this.tabTwoLabel;
            TextStyles.setTextColorStates(textView4, -5197648, null, null, -1, null);
            ViewBindAdapter.setViewBackground(this.countLabel, null, null, null, 0.0f, Integer.valueOf(-1447447), null, null, 6.0f, Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
            TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, null, this.contentWatcher);
        }
        // titleInput receives the content string, and countLabel its remaining count with z5 as
        // the visibility state.
        if ((j & 104) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, str3);
            TextViewBindingAdapter.setText(this.countLabel, str2);
            ViewBindAdapter.setVisibilityState(this.countLabel, z5, false);
        }
        if ((j & 97) != 0) {
            ViewBindAdapter.setVisibilityState(this.tabTwoLayout, z, false);
            this.tabOneLabel.setSelected(z3);
            this.tabTwoLabel.setSelected(z2);
        }
        // contentInput receives the title string.
        if ((j & 112) != 0) {
            TextViewBindingAdapter.setText(this.contentInput, str);
        }
        // Runs on every pass, so pending changes in the included binding are applied in the same
        // pass.
        executeBindingsOn(this.bookItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bookItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 64 and propagates to the included binding before requesting
            // the rebind.
            this.dirtyFlags = 64;
        }
        this.bookItemBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so it observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bookItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Runs at class load, before any constructor. The included book item layout is placed
        // under the view in slot 2, and its binding is stored in slot 10.
        sIncludes.setIncludes(2, new String[]{"ct_item_letter_book"}, new int[]{10}, new int[]{R.layout.ct_item_letter_book});
        // These ids have no binding expressions. The constructor reads slots 11 to 15 as
        // imageList, tagLayout, imageButton, addTopicButton and addBookButton.
        sViewsWithIds.put(R.id.actionLayout, 11);
        sViewsWithIds.put(R.id.tagRecycler, 12);
        sViewsWithIds.put(R.id.addImageButton, 13);
        sViewsWithIds.put(R.id.imageButton, 14);
        sViewsWithIds.put(R.id.sendLabel, 15);
    }
}
