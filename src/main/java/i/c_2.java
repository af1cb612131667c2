package i;

public interface c_2 {
    /**
     * The default instance is a b_2, which always returns null.
     */
    c_2 a_4 = new b_2();
    boolean begin$ = begin$();

    // constructs the second default instance when the interface is initialized
    static boolean begin$() {
        new i.k0.e.b_2(null, 1);
        return true;
    }

    b0 a(j0 chain, g0 response);
}
