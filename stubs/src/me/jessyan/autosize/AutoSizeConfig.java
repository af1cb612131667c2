package me.jessyan.autosize;

/**
 * Stand-in for AndroidAutoSize's config (not served here). The stand-in adapts no screen density,
 * so the font-scale switch the app sets has no effect.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        return this;
    }
}
