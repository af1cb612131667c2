/*
 * Binds a BookDetailBean to the book detail screen: the book's name, author, cover and tag, two
 * recommend views, and a ranking bar fed by the bean's observable inner data. Three dirty bits
 * drive executeBindings: 0x1 when the inner data reports a change, 0x2 when the data variable is
 * set, and 0x4 on invalidateAll. The 0x4 bit also triggers the fixed styling of the fans, rewards
 * and rank bar views. Each pass takes a snapshot of the flags under the lock and clears them, then
 * recomputes and writes only the values its bits select.
 */
package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.book.view.stepview.StepView;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;

import app.image.ImageLoader;
import app.image.TextStyles;
import app.ui.click.BookUtils;
import love.freebook.reader.R;

public class BookDetailBinding3 extends BaseBookDetailBinding {

    /**
     * Views that carry only an id, not a binding tag, get their array slots from this map: 13 to
     * 17, after the tagged views in 0 to 12.
     */
    public static final SparseIntArray sViewsWithIds;

    // views
    public final FrameLayout mboundView0;

    public final TextView recommendText2;

    /**
     * Bit meanings are 0x1 for an inner data change, 0x2 for data being set and 0x4 for a full
     * rebind. The initial all-ones value is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(love.freebook.book.R.id.starRewards, 13);
        sViewsWithIds.put(love.freebook.book.R.id.line_1, 14);
        sViewsWithIds.put(love.freebook.book.R.id.btnChapter, 15);
        sViewsWithIds.put(love.freebook.book.R.id.scrollView, 16);
        sViewsWithIds.put(love.freebook.book.R.id.hot_title, 17);
    }


    public BookDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 18 slots, enough to cover every tagged view and every
        // id-only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private BookDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 15 as descriptionText and slot 14 as line1, as the id
        // map names 14 line_1 and 15 btnChapter.
        super(bindingComponent, root, 1, (ImageView) bindings[9],
                (TextView) bindings[5],
                (HolderImageView) bindings[12],
                (TextView) bindings[15],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[14],
                (ConstraintLayout) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[17],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (StepView) bindings[16]);

        // Only views mapped from binding tags have their tags cleared. The id-only views in slots
        // 13 to 17 are not touched here.
        this.backImage.setTag(null);
        this.authorText.setTag(null);
        this.imageCover.setTag(null);
        this.nameText.setTag(null);
        this.tagText.setTag(null);
        this.recommendText.setTag(null);
        this.starFans.setTag(null);
        this.starRewards.setTag(null);

        // views
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendText2 = (TextView) bindings[3];
        this.recommendText2.setTag(null);
        this.rankBarLayout.setTag(null);
        this.rankLabel.setTag(null);
        this.rankTitle.setTag(null);

        root.setTag(love.freebook.book.R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the styling bit is set, yet every block runs, because the book block tests mask
            // 0x6 and the rank block tests 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataInnerData((BookDetailBean.InnerData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataInnerData(BookDetailBean.InnerData DataInnerData, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1. Notifications for any other field
        // id return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the data variable, and any other id is rejected by returning false.
        // notifyPropertyChanged informs callbacks registered on this binding.
        if (6 == variableId) {
            this.mData = (BookDetailBean) variable;
            synchronized (this) {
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
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BookDetailBean Data = mData;
        // Any of the three bits makes the rank values recompute. So an inner data change alone
        // (0x1) refreshes the ranking bar without rereading the book.
        long dirtyData = dirtyFlags & 0x7L;

        // book attributes
        String bookName;
        String bookAuthor;
        boolean bookTagged;
        String dataInnerDataRankTitle;
        String ranking;
        String bookCover;
        String bookTag;
        boolean rankTitleMissing;
        boolean bookNotTagged;

        if (dirtyData != 0) {
            // Book values depend only on data being set or on a full rebind (mask 0x6). On an
            // inner data change alone they stay null, and the view block below uses the same mask,
            // so those views are not written.
            if ((dirtyFlags & 0x6L) != 0) {
                BookBean dataBook;
                if (Data != null) {
                    // data.book
                    dataBook = Data.getBook();
                } else {
                    dataBook = null;
                }

                if (dataBook != null) {
                    bookName = dataBook.getName();
                    bookCover = dataBook.getCover();
                    bookAuthor = dataBook.getAuthor();
                } else {
                    bookName = null;
                    bookCover = null;
                    bookAuthor = null;
                }

                bookTag = BookUtils.rankText(dataBook);
                bookTagged = BookUtils.isRecommended(dataBook);
                bookNotTagged = !bookTagged;
            } else {
                bookTagged = false;
                bookName = null;
                bookCover = null;
                bookAuthor = null;
                bookTag = null;
                bookNotTagged = false;
            }

            BookDetailBean.InnerData dataInnerData;
            if (Data != null) {
                // data.innerData
                dataInnerData = Data.getInnerData();
            } else {
                dataInnerData = null;
            }
            // Registering the current inner data in local slot 0 routes its change notifications
            // to onFieldChange. This runs on every pass, so when the inner data object is
            // replaced, the new object is the one observed.
            updateRegistration(0, dataInnerData);

            int dataInnerDataRank;
            if (dataInnerData != null) {
                dataInnerDataRank = dataInnerData.getRankNum();
                dataInnerDataRankTitle = dataInnerData.getRankTitle();
            } else {
                dataInnerDataRankTitle = null;
                dataInnerDataRank = 0;
            }
            // For example, a rank number of 3 gives "TOP 3", while missing inner data leaves the
            // number at 0 and gives "TOP 0".
            ranking = "TOP " + dataInnerDataRank;
            // A null rank title is what feeds the visibility state of both the back image and the
            // rank bar below.
            rankTitleMissing = dataInnerDataRankTitle == null;
        } else {
            // These defaults are never written to views. Every view block below is gated by a mask
            // inside 0x7, and that mask is zero in this branch.
            dataInnerDataRankTitle = null;
            bookTagged = false;
            bookName = null;
            ranking = null;
            bookAuthor = null;
            bookCover = null;
            bookTag = null;
            rankTitleMissing = false;
            bookNotTagged = false;
        }

        if (dirtyData != 0) {
            ViewBindAdapter.setVisibilityState(this.backImage, rankTitleMissing, false);
            ViewBindAdapter.setVisibilityState(this.rankBarLayout, rankTitleMissing, false);
            TextViewBindingAdapter.setText(this.rankLabel, ranking);
            TextViewBindingAdapter.setText(this.rankTitle, dataInnerDataRankTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, bookAuthor);
            ImageLoader.loadImage(this.imageCover, bookCover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.nameText, bookName);
            TextViewBindingAdapter.setText(this.tagText, bookTag);
            // The two recommend views get complementary inputs: bookNotTagged in the second flag
            // position for one, and bookTagged in the first position for the other.
            ViewBindAdapter.setVisibilityState(this.recommendText, false, bookNotTagged);
            ViewBindAdapter.setVisibilityState(this.recommendText2, bookTagged, false);
        }
        // The styling below depends on no variable, so it runs only on a full rebind (bit 0x4),
        // such as the one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindAdapter.setThrottleClick(this.starFans, null);
            ViewBindAdapter.setViewBackground(this.starFans, null, null, null, 0.0f, -1315861, null,
                    ViewDataBinding.getColorFromResource(this.starFans, R.color.common_accent), 12.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextView starFans = this.starFans;
            // Each star button gets two drawables and two text colors from TextStyles. The fans
            // and rewards blocks are identical apart from their drawable resources.
            TextStyles.setCompoundDrawableStates(starFans, 0, AppCompatResources.getDrawable(starFans.getContext(), R.drawable.bd_fans), null,
                    AppCompatResources.getDrawable(this.starFans.getContext(), R.drawable.bd_fans_on), null, null);
            TextStyles.setTextColorStates(this.starFans, -4737097, null,
                    ViewDataBinding.getColorFromResource(this.starFans, R.color.white), null, null);

            ViewBindAdapter.setThrottleClick(this.starRewards, null);
            ViewBindAdapter.setViewBackground(this.starRewards, null, null, null, 0.0f, -1315861, null,
                    ViewDataBinding.getColorFromResource(this.starRewards, R.color.common_accent), 12.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextView starRewards = this.starRewards;
            TextStyles.setCompoundDrawableStates(starRewards, 0, AppCompatResources.getDrawable(starRewards.getContext(), R.drawable.bd_rewards), null,
                    AppCompatResources.getDrawable(this.starRewards.getContext(), R.drawable.bd_rewards_on), null, null);
            TextStyles.setTextColorStates(this.starRewards, -4737097, null,
                    ViewDataBinding.getColorFromResource(this.starRewards, R.color.white), null, null);

            ViewBindAdapter.setViewBackground(this.rankBarLayout, null, null, null, 0.0f, 439263227, null, null, 4.5f, 0.0f, 0.0f, 0.0f, 0.0f);
        }

    }


}
