/*
 * Binds a share dialog: a LinearLayout root containing a ConstraintLayout that includes the same
 * share-item layout seven times, plus a divider and a title found by id. The private constructor
 * maps eleven views, assigns the seven child bindings and marks them as contained; invalidateAll
 * sets bit 128, and executeBindings uses that bit alone to give every child a fixed label and
 * drawable. Invalidation, lifecycle owner, pending checks and execution all walk the children in
 * include slot order, 2 to 8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import love.freebook.common.R;

/**
 * 分享弹窗 Dialog
 */
public class ShareDialogBinding extends ShareDialogBaseBinding {

    /**
     * Eleven binding slots; setIncludes puts the seven share-item includes inside the view at
     * index 1, at indices 2 through 8.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);

        includedLayouts.setIncludes(1, new String[] {"common_dialog_share_item", "common_dialog_share_item",
                "common_dialog_share_item", "common_dialog_share_item", "common_dialog_share_item",
                "common_dialog_share_item", "common_dialog_share_item"}, new int[] {2, 3, 4, 5, 6, 7, 8},
                new int[] {R.layout.common_dialog_share_item, R.layout.common_dialog_share_item,
                        R.layout.common_dialog_share_item, R.layout.common_dialog_share_item,
                        R.layout.common_dialog_share_item, R.layout.common_dialog_share_item,
                        R.layout.common_dialog_share_item});


    }

    /**
     * Maps view ids to binding slots so mapBindings also records divider2 at slot 9 and titleView2
     * at slot 10.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider2, 9);
        viewsWithIds.put(R.id.titleView2, 10);
    }


    public final ConstraintLayout rootLayout;
    public final LinearLayout linearLayout;

    public long dirtyFlags;

    public ShareDialogBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 11, includedLayouts, viewsWithIds));
    }

    private ShareDialogBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {

        // Slots map to fields out of declaration order: 2 is fifthItem, 3 sixthItem, 4 fourthItem,
        // 5 seventhItem, 6 firstItem, 7 thirdItem and 8 secondItem, with the title at 10 and the
        // divider at 9.
        super(bindingComponent, rootView, 7, (TextView)bindings[10],
                (ShareItemBaseBinding)bindings[6],
                (ShareItemBaseBinding)bindings[8],
                (View)bindings[9],
                (ShareItemBaseBinding)bindings[7],
                (ShareItemBaseBinding)bindings[4],
                (ShareItemBaseBinding)bindings[2],
                (ShareItemBaseBinding)bindings[3],
                (ShareItemBaseBinding)bindings[5]);

        this.dirtyFlags = -1L;

        // Slot 0 is the outer LinearLayout and slot 1 the ConstraintLayout that holds the
        // includes.
        this.linearLayout = (LinearLayout)bindings[0];
        this.linearLayout.setTag(null);

        this.rootLayout = (ConstraintLayout)bindings[1];
        this.rootLayout.setTag(null);

        // Marks each item binding as contained in this dialog binding before the first
        // invalidateAll.
        setContainedBinding(this.firstItem);

        setContainedBinding(this.secondItem);

        setContainedBinding(this.thirdItem);

        setContainedBinding(this.fourthItem);

        setContainedBinding(this.fifthItem);

        setContainedBinding(this.sixthItem);

        setContainedBinding(this.seventhItem);

        // Stores this binding on the root view; invalidateAll then overwrites the -1 start value
        // with 128.
        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }




    @Override
    public boolean onFieldChange(int localFieldId, Object data, int position) {
        // Local field ids 0 to 6 set bits 1, 2, 4, 8, 16, 32 and 64; success starts true and turns
        // false only when the third argument is not 0, while unknown ids return false.
        boolean success = true;

        switch (localFieldId) {
            case 0: {
                ShareItemBaseBinding item = (ShareItemBaseBinding) data;
                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    success = false;
                }
                return success;
            }
            case 1: {
                ShareItemBaseBinding item = (ShareItemBaseBinding) data;
                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    success = false;
                }
                return success;
            }
            case 2: {
                ShareItemBaseBinding item = (ShareItemBaseBinding) data;
                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    success = false;
                }
                return success;
            }
            case 3: {
                ShareItemBaseBinding item = (ShareItemBaseBinding) data;
                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    success = false;
                }
                return success;
            }
            case 4: {
                ShareItemBaseBinding item = (ShareItemBaseBinding) data;
                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 16L;
                    }
                } else {
                    success = false;
                }
                return success;
            }
            case 5: {
                ShareItemBaseBinding item = (ShareItemBaseBinding) data;
                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 32L;
                    }
                } else {
                    success = false;
                }
                return success;
            }
            case 6: {
                ShareItemBaseBinding item = (ShareItemBaseBinding) data;
                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 64L;
                    }
                } else {
                    success = false;
                }
                return success;
            }
            default:
                return false;
        }
    }



    @Override
    public void executeBindings() {

        // Reads and clears the dirty bits under the lock, so a bit set by a concurrent change
        // after this point is left for the next pass.
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        int copyImage = 0;

        // Only bit 128, set by invalidateAll, triggers the labels and icons; bits 1 to 64 from
        // onFieldChange do not, so a child change only reaches the child execution calls at the
        // end.
        long flags2 = flags & 128L;
        int wechatImage;
        int qqImage;
        int weiboImage;
        int momentsImage;
        int reportImage;
        int deleteImage;

        if (flags2 != 0L) {

            copyImage = R.drawable.common_share_copy;

            wechatImage = R.drawable.common_share_wechat;

            qqImage = R.drawable.common_share_qq;

            weiboImage = R.drawable.common_share_weibo;

            momentsImage = R.drawable.common_share_moments;

            reportImage = R.drawable.common_share_report;

            deleteImage = R.drawable.common_share_delete;

        } else {
            // Zeros are placeholders for the branch where bit 128 is clear; the setters below are
            // skipped in that case, so these zeros are never applied.
            wechatImage = 0;
            qqImage = 0;
            weiboImage = 0;
            momentsImage = 0;
            reportImage = 0;
            deleteImage = 0;
        }

        // Each item gets a fixed label literal and its matching drawable through the abstract
        // setters.
        if (flags2 != 0L) {

            firstItem.setLabel("复制链接");
            firstItem.setIconRes(copyImage);

            secondItem.setLabel("删除");
            secondItem.setIconRes(deleteImage);

            thirdItem.setLabel("投诉");
            thirdItem.setIconRes(reportImage);

            fourthItem.setLabel("QQ");
            fourthItem.setIconRes(qqImage);

            fifthItem.setLabel("微信好友");
            fifthItem.setIconRes(wechatImage);

            sixthItem.setLabel("朋友圈");
            sixthItem.setIconRes(momentsImage);

            seventhItem.setLabel("微博");
            seventhItem.setIconRes(weiboImage);

        }

        // Children run in include slot order, 2 through 8, on every pass regardless of the flags.
        executeBindingsOn(fifthItem);
        executeBindingsOn(sixthItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(seventhItem);
        executeBindingsOn(firstItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(secondItem);
    }


    @Override
    public boolean hasPendingBindings() {
        // True if this binding has dirty bits, otherwise true as soon as any child reports pending
        // work, checked in slot order.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.fifthItem.hasPendingBindings()) {
            return true;
        }
        if (this.sixthItem.hasPendingBindings()) {
            return true;
        } else if (this.fourthItem.hasPendingBindings()) {
            return true;
        } else if (this.seventhItem.hasPendingBindings()) {
            return true;
        } else if (this.firstItem.hasPendingBindings()) {
            return true;
        } else if (this.thirdItem.hasPendingBindings()) {
            return true;
        } else if (this.secondItem.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }




    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 128, dropping any child-change bits, then invalidates all seven children and
            // requests a rebind.
            dirtyFlags = 128L;
        }

        fifthItem.invalidateAll();
        sixthItem.invalidateAll();
        fourthItem.invalidateAll();
        seventhItem.invalidateAll();
        firstItem.invalidateAll();
        thirdItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }




    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the lifecycle owner to this binding and then to each child in slot order.
        super.setLifecycleOwner(lifecycleOwner);
        fifthItem.setLifecycleOwner(lifecycleOwner);
        sixthItem.setLifecycleOwner(lifecycleOwner);
        fourthItem.setLifecycleOwner(lifecycleOwner);
        seventhItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, Object varData) {
        return true;
    }
}
