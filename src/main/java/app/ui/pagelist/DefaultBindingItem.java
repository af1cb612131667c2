/*
 * Subclass of BaseItemFactory that passes fixed constructor arguments and adds no fields or
 * methods.
 */
package app.ui.pagelist;

public final class DefaultBindingItem extends BaseItemFactory {
    protected DefaultBindingItem() {
        super(null, 0, 0, 0);
    }
}
