package app.ui.pagelist.config;

/**
 * Binding variable ids an item factory falls back to when it is given -1: stateSwitch takes the
 * item's model. App sets both at start.
 */
public final class BindingDefaults {
    /**
     * Not final, so App can set it at start; it stays -1 until then.
     */
    public static int stateSwitch = -1;
    public static int stateCollect = -1;

    private BindingDefaults() {
    }
}
