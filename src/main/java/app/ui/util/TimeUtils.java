package app.ui.util;

/**
 * Lock shared by the time formatting code while it reads the clock.
 */
public final class TimeUtils {
}
