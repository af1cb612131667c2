/*
 * Binds a comment block: a CommentBean list, a count and a title drive two included reply rows, a
 * text line, two icons and the root's visibility. Setters and changes in registered beans OR bits
 * into dirtyFlags and request a rebind. executeBindings swaps the flags out under the lock,
 * derives size-based booleans, registers the first and second comments so their changes return
 * through onFieldChange, then pushes results into the views and into both child bindings before
 * running the children's own bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import love.freebook.common.bean.comment.CommentBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class CommentsBindingImpl extends CommentsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Bits: 1 and 16 for the two child bindings, 2, 4, 8 and 32 for registered comment beans, 64
     * count, 128 list, 256 title, 512 full rebind; 1024 to 8192 are only ever set on the local
     * copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    static {
        // Root slot 0 includes two copies of the reply layout in slots 4 and 5, which mapBindings
        // turns into child SubcommentBinding objects.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"common_item_letter_subcomment", "common_item_letter_subcomment"}, new int[]{4, 5}, new int[]{R.layout.common_item_letter_subcomment, R.layout.common_item_letter_subcomment});
    }

    public CommentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }

    private CommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots back onFieldChange ids 0 to 5; view slot 3 becomes moreText, slot
        // 1 arrowIcon and slot 2 avatarIcon.
        super(bindingComponent, root, 6, (SubcommentBinding) bindings[4], (SubcommentBinding) bindings[5], (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
        // Makes this the containing binding of each child, so a child's rebind request is routed
        // through this binding.
        setContainedBinding(this.firstComment);
        setContainedBinding(this.secondComment);

        this.moreText.setTag(null);
        this.arrowIcon.setTag(null);
        this.avatarIcon.setTag(null);
        ConstraintLayout root1 = (ConstraintLayout) bindings[0];
        root1.setTag(null);
        this.root = root1;
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        CommentBean bean;
        // Local id n maps to dirty bit 1 << n (0→1, 1→2 … 5→32); only fieldId 0 counts as a
        // change, any other property id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            } else {
                                bean = (CommentBean) object;
                                if (fieldId == 0) {
                                    synchronized (this) {
                                        this.dirtyFlags |= 32L;
                                    }

                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        } else {
                            SubcommentBinding root = (SubcommentBinding) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 16L;
                                }

                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        bean = (CommentBean) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8L;
                            }

                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    bean = (CommentBean) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                        }

                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                bean = (CommentBean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            SubcommentBinding root = (SubcommentBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int commentCount;
        boolean morePath;
        boolean footerText;
        boolean hasSecond;
        boolean fewerThanTwo;
        boolean item;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int localCount = this.count;
        List<CommentBean> localComments = this.comments;
        String localTitle = this.title;
        // 576 = 512 + 64, so count is only re-read on a full rebind or setCount; count 2 gives
        // true, count 3 gives false.
        morePath = (dirtyFlags & 576L) != 0L && localCount < 3;

        // 686 = 512 + 128 + 32 + 8 + 4 + 2: full rebind, a new list, or a change in any registered
        // comment bean; a null list counts as size 0.
        if ((dirtyFlags & 686L) != 0L) {
            if (localComments != null) {
                commentCount = localComments.size();
            } else {
                commentCount = 0;
            }

            // 676 = 512 + 128 + 32 + 4 covers the second row; bit 2048 is added only when at least
            // two comments exist and later gates get(1), so a one-item list never reads index 1.
            if ((dirtyFlags & 676L) != 0L) {
                hasSecond = commentCount > 1;
                if ((dirtyFlags & 676L) != 0L) {
                    if (hasSecond) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
            } else {
                hasSecond = false;
            }

            // 640 = 512 + 128: only a full rebind or a new list recomputes these; a list of 1
            // gives footerText false and fewerThanTwo true.
            if ((dirtyFlags & 640L) != 0L) {
                footerText = commentCount == 0;
                fewerThanTwo = commentCount < 2;
            } else {
                fewerThanTwo = false;
                footerText = false;
            }

            // 650 = 512 + 128 + 8 + 2 covers the first row; bit 8192 marks a non-empty list and
            // gates get(0), so an empty list is never indexed.
            if ((dirtyFlags & 650L) != 0L) {
                item = commentCount > 0;
                if ((dirtyFlags & 650L) != 0L) {
                    if (item) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
            } else {
                item = false;
            }
        } else {
            hasSecond = false;
            fewerThanTwo = false;
            item = false;
            footerText = false;
        }

        CommentBean firstComment;
        // Registering the first element under local id 1 makes its fieldId 0 changes set bit 2,
        // which falls inside masks 686 and 650 and reruns this path.
        if ((dirtyFlags & 8192L) != 0L) {
            if (localComments != null) {
                firstComment = localComments.get(0);
            } else {
                firstComment = null;
            }

            this.updateRegistration(1, firstComment);
        } else {
            firstComment = null;
        }

        CommentBean content;
        // The second element is registered under local id 5, so its changes set bit 32, inside
        // mask 676.
        if ((dirtyFlags & 2048L) != 0L) {
            if (localComments != null) {
                content = localComments.get(1);
            } else {
                content = null;
            }

            this.updateRegistration(5, content);
        } else {
            content = null;
        }

        // The second row's value is null unless at least two comments exist; registering null
        // under id 2 clears that slot's listener when the list shrinks.
        if ((dirtyFlags & 676L) != 0L) {
            if (!hasSecond) {
                content = null;
            }

            this.updateRegistration(2, content);
        } else {
            content = null;
        }

        // The first row gets null for an empty list, registered under id 3 so its changes set bit
        // 8.
        if ((dirtyFlags & 650L) != 0L) {
            if (!item) {
                firstComment = null;
            }

            this.updateRegistration(3, firstComment);
        } else {
            firstComment = null;
        }

        if ((dirtyFlags & 650L) != 0L) {
            // The child setter only stores and marks dirty; the child's views update when
            // executeBindingsOn runs at the end of this method.
            this.firstComment.setComment(firstComment);
        }

        if ((dirtyFlags & 676L) != 0L) {
            this.secondComment.setComment(content);
        }

        // 768 = 512 + 256: only a full rebind or setTitle rewrites the text.
        if ((dirtyFlags & 768L) != 0L) {
            TextViewBindingAdapter.setText(this.moreText, localTitle);
        }

        if ((dirtyFlags & 576L) != 0L) {
            ViewBindAdapter.setVisibilityState(this.moreText, morePath, false);
        }

        // Three flags from the list size; for a list of 3, arrowIcon gets false, avatarIcon true
        // and the root false.
        if ((dirtyFlags & 640L) != 0L) {
            ViewBindAdapter.setVisibilityState(this.arrowIcon, fewerThanTwo, false);
            ViewBindAdapter.setVisibilityState(this.avatarIcon, hasSecond, false);
            ViewBindAdapter.setVisibilityState(this.root, footerText, false);
        }

        // Depends on no variable, so it runs only on a full rebind.
        if ((dirtyFlags & 512L) != 0L) {
            ViewBindAdapter.setViewBackground(this.avatarIcon, null, null, null, 0.0F, 0xFFD3D3D3, null, null, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }

        // Runs pending child bindings in the same pass, so both reply rows update together with
        // this block.
        executeBindingsOn(this.firstComment);
        executeBindingsOn(this.secondComment);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work also counts when either child still has dirty bits of its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.firstComment.hasPendingBindings()) {
            return true;
        } else if (this.secondComment.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is in every mask in executeBindings, so this one bit forces every value to be
            // recomputed; the children are invalidated as well.
            this.dirtyFlags = 512L;
        }

        this.firstComment.invalidateAll();
        this.secondComment.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included rows so they observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstComment.setLifecycleOwner(lifecycleOwner);
        this.secondComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 must carry a non-null Integer because it is unboxed; ids 3 and 5 take a list and a
        // String.
        if (2 == variableId) {
            this.setCount((Integer) variable);
        } else if (3 == variableId) {
            this.setComments((List) variable);
        } else if (5 == variableId) {
            this.setTitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setComments(List<CommentBean> comments) {
        // Only the reference is stored and the list itself isn't observed; changing it in place
        // marks nothing dirty until setComments is called again.
        this.comments = comments;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }
}
