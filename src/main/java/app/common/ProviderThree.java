package app.common;

/**
 * Shared stateless instance of c_2.
 */
public final class ProviderThree implements d.j.a.a.b.g.c_2 {

    public static final ProviderThree INSTANCE = new ProviderThree();

}
