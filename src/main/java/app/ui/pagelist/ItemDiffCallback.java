/*
 * DiffUtil item callback that decides item identity by kind: equal values for numbers and text,
 * class alone for arrays, lists and maps, ids for ItemDiff objects, and instance identity for
 * anything else. The content check reports every pair as changed. Equal same-class pairs then get
 * the shared UnchangedMarker as their payload, and all other pairs get null.
 */
package app.ui.pagelist;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import love.freebook.core.view.brv.item.ItemDiff;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    public ItemDiffCallback(Function2<Object, Object, Boolean> itemsComparator, Function2<Object, Object, Boolean> contentsComparator, Function2<Object, Object, ? extends Object> payloadProvider) {
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return false;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items of different classes never match, so Integer 1 and Long 1 count as different
        // items.
        if (!Intrinsics.areEqual(oldItem.getClass(), newItem.getClass())) {
            return false;
        }
        // Numbers and text compare by equals: "a" matches "a", but 3 does not match 4.
        if (oldItem.getClass().isPrimitive() || (oldItem instanceof Number) || (oldItem instanceof CharSequence)) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
        // Any two arrays, lists or maps of the same class count as the same item, whatever they
        // contain.
        if (oldItem.getClass().isArray() || (oldItem instanceof List) || (oldItem instanceof Map)) {
            return true;
        }
        // Objects that implement ItemDiff match when their ids agree.
        if ((oldItem instanceof ItemDiff) && (newItem instanceof ItemDiff)) {
            return ((ItemDiff) oldItem).getId() == ((ItemDiff) newItem).getId();
        }
        // Any other object must be the very same instance, so an equal copy counts as a different
        // item.
        return oldItem == newItem;
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // RecyclerView does a full bind for a null payload. The marker is returned only for
        // same-class pairs that are equal.
        if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && Intrinsics.areEqual(oldItem, newItem)) {
            return UnchangedMarker.unchanged;
        }
        return null;
    }
}
