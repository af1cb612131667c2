/*
 * Base for list-item factories. For one item type it holds a layout id, two data-binding variable
 * ids, default state values and a lifecycle owner, and it offers helpers that take the binding and
 * the model out of a BindingViewHolder. setModelType assigns the view type and the model class
 * that isFor matches against. onCreate and onBind are empty hooks for subclasses.
 */
package app.ui.pagelist;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.ui.pagelist.config.BindingDefaults;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.brv.BindingViewHolder;

/**
 * pagelist item wrapper
 **/
public class BaseItemFactory<Bean, DataBinding extends ViewDataBinding> {
    public final int layoutId, generalVariableId, taskVariableId;
    public final LifecycleOwner lifecycleOwner;
    /**
     * These are copied from BindingDefaults when the factory is built, so later changes to
     * BindingDefaults do not reach an existing factory.
     */
    public int defaultStateSwitch, defaultStateCollect;
    /**
     * viewType stays 0 and modelClass stays null until setModelType is called.
     */
    public int viewType;
    public Class<Bean> modelClass;

    public BaseItemFactory(LifecycleOwner lifecycleOwner, int layoutId, int generalVariableId, int taskVariableId) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.layoutId = layoutId;
        this.generalVariableId = generalVariableId;
        this.taskVariableId = taskVariableId;
        this.defaultStateSwitch = BindingDefaults.stateSwitch;
        this.defaultStateCollect = BindingDefaults.stateCollect;
        // For a Fragment, the view's lifecycle owner is used instead of the fragment itself.
        // getViewLifecycleOwner throws while the fragment has no view, so build the factory once
        // the view exists.
        if (lifecycleOwner instanceof Fragment) {
            LifecycleOwner viewLifecycleOwner = ((Fragment) lifecycleOwner).getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "lifecycleOwner.viewLifecycleOwner");
            lifecycleOwner = viewLifecycleOwner;
        }
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Both variable ids -1, so the item's model goes to the BindingDefaults variable.
     */
    public BaseItemFactory(LifecycleOwner lifecycleOwner, int layoutId) {
        this(lifecycleOwner, layoutId, -1, -1);
    }

    // Bits 4 and 8 of defaultsMask reset the variable ids to -1.
    public BaseItemFactory(LifecycleOwner lifecycleOwner, int layoutId, int generalVariableId, int taskVariableId, int defaultsMask) {
        // Example: mask 4 with ids 5 and 6 gives -1 and 6, and mask 12 gives -1 and -1. All other
        // mask bits are ignored.
        this(lifecycleOwner, layoutId, (defaultsMask & 4) != 0 ? -1 : generalVariableId, (defaultsMask & 8) != 0 ? -1 : taskVariableId);
    }

    /**
     * A holder without a binding fails checkNotNull with NullPointerException. The cast to
     * DataBinding is unchecked, so a binding of another subclass fails only where the caller uses
     * it.
     */
    public final DataBinding getBinding(BindingViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "<this>");
        ViewDataBinding mBinding = bindingViewHolder.viewDataBinding;
        if (!(mBinding instanceof ViewDataBinding)) {
            mBinding = null;
        }
        Intrinsics.checkNotNull(mBinding);
        return (DataBinding) mBinding;
    }

    /**
     * A holder without a model throws NullPointerException. The cast to Bean is unchecked, so a
     * wrong type fails only where the caller uses it.
     */
    public final Bean getModel(BindingViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "<this>");
        Object model = bindingViewHolder.getModel();
        Intrinsics.checkNotNull(model);
        return (Bean) model;
    }

    /**
     * The holder's model and layout position, as click callbacks take them.
     */
    public final Pair<Object, Integer> getClickData(BindingViewHolder bindingViewHolder) {
        // Unlike getModel, this may return a null model and does no cast.
        return new Pair<>(bindingViewHolder.getModel(), bindingViewHolder.getLayoutPosition());
    }

    /**
     * This matches on the exact runtime class, so an instance of a subclass of modelClass returns
     * false. Nothing matches before setModelType is called.
     */
    public boolean isFor(Object model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return Intrinsics.areEqual(model.getClass(), this.modelClass);
    }

    public void onBind(BindingViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
    }

    public void onCreate(ViewGroup viewGroup, BindingViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
    }

    /**
     * A second call replaces both the view type and the class that isFor matches.
     */
    public final void setModelType(int viewType, Class<Bean> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        this.viewType = viewType;
        this.modelClass = cls;
    }
}
