package love.freebook.book;

/**
 * What the data-binding compiler generates for the book module: the binding variable ids that its
 * code names. The numbers are the ones the bindings test for.
 */
public class BR {
  /**
   * 0 stands for every property of an observable changing at once.
   */
  public static final int _all = 0;

  public static final int viewModel = 6;
}
