/*
 * Implementation of c_2 whose a method returns null for every chain and response.
 */
package i;

public final class b_2 implements c_2 {
    @Override
    public b0 a(j0 chain, g0 response) {
        f.r.b.r.e(response, "response");
        return null;
    }
}
