package love.freebook.common;

/**
 * Data-binding ids of the common module (the data-binding compiler's BR, written by hand).
 */
public class BR {
    public static final int _all = 0;
    /**
     * These ids must equal the keys in core's DataBinderMapperImpl lookup.
     */
    public static final int fav = 8;
    public static final int favNum = 9;
    public static final int like = 15;
    public static final int likeNum = 16;
}
