package app.common;

/**
 * Shared stateless instance of b_2.
 */
public final class ProviderTwo implements d.j.a.a.b.g.b_2 {

    public static final ProviderTwo INSTANCE = new ProviderTwo();
}
