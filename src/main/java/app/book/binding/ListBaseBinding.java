/*
 * Abstract data-binding base holding a footer TextView and a RecyclerView, both handed in by a
 * subclass constructor, plus an untyped items list that a subclass assigns in setVariable and
 * reads when binding.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final TextView footerText;

    public final RecyclerView recyclerView;

    public List items;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView footerText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.footerText = footerText;

        this.recyclerView = recyclerView;

    }

}
