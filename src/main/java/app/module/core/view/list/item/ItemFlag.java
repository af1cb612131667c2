package app.module.core.view.list.item;

/**
 * A list model whose row hovers at the top of a HoverLinearLayoutManager list while isItemFlag is
 * true.
 */
public interface ItemFlag {
    /**
     * Returning false lets the row scroll with the list like any other.
     */
    boolean isItemFlag();
}
