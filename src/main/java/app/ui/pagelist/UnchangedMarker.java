package app.ui.pagelist;

/**
 * Single shared instance used as the payload for equal items, so compare it by identity.
 */
public final class UnchangedMarker {
    public static final UnchangedMarker unchanged = new UnchangedMarker();
}
