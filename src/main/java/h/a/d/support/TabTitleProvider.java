package h.a.d.support;

import d.d.a.b.a0.e_2.b_2;

/**
 * Holds only the keys array, an offset and a length, with no behavior.
 */
public final class TabTitleProvider implements b_2 {

    public final String[] keys;
    public final int offset;
    public final int length;

    public TabTitleProvider(String[] keys, int offset, int length) {
        this.keys = keys;
        this.offset = offset;
        this.length = length;
    }

}
