package app.ui.pagelist;

import android.annotation.SuppressLint;

import c.t.b.n;

import f.r.a.p;
import f.r.b.r;

import java.util.List;
import java.util.Map;

import love.freebook.core.view.brv.item.ItemDiff;

public final class ItemDiffCallback extends n.e_2<Object> {

    public ItemDiffCallback(p<Object, Object, Boolean> itemsComparator, p<Object, Object, Boolean> contentsComparator, p<Object, Object, ? extends Object> payloadProvider) {
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean a(Object oldItem, Object newItem) {
        r.e(oldItem, "oldItem");
        r.e(newItem, "newItem");
        return false;
    }

    /**
     * Different classes never match. Numbers and text compare by value, while arrays, lists and
     * maps of one class always match. ItemDiff items match by id, and anything else only if it is
     * the same instance.
     */
    @Override
    public boolean b(Object oldItem, Object newItem) {
        r.e(oldItem, "oldItem");
        r.e(newItem, "newItem");
        if (!r.a(oldItem.getClass(), newItem.getClass())) {
            return false;
        }
        if (oldItem.getClass().isPrimitive() || (oldItem instanceof Number) || (oldItem instanceof CharSequence)) {
            return r.a(oldItem, newItem);
        }
        if (oldItem.getClass().isArray() || (oldItem instanceof List) || (oldItem instanceof Map)) {
            return true;
        }
        if ((oldItem instanceof ItemDiff) && (newItem instanceof ItemDiff)) {
            return ((ItemDiff) oldItem).getId() == ((ItemDiff) newItem).getId();
        }
        return oldItem == newItem;
    }

    /**
     * Returns the shared unchanged marker when both items have one class and are equal, otherwise
     * null.
     */
    @Override
    public Object c(Object oldItem, Object newItem) {
        r.e(oldItem, "oldItem");
        r.e(newItem, "newItem");
        if (r.a(oldItem.getClass(), newItem.getClass()) && r.a(oldItem, newItem)) {
            return UnchangedMarker.unchanged;
        }
        return null;
    }
}
