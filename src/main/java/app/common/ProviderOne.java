package app.common;

/**
 * Shared stateless instance of d_2.
 */
public final class ProviderOne implements d.j.a.a.b.g.d_2 {

    public static final ProviderOne INSTANCE = new ProviderOne();

}
