package love.freebook.common;

/**
 * What the data-binding compiler generates for the common module: the bindable property ids that
 * its code names. The numbers are the ones the bindings test for.
 */
public class BR {
  public static final int _all = 0;

  public static final int fav = 8;

  public static final int favNum = 9;

  public static final int like = 15;

  public static final int likeNum = 16;
}
