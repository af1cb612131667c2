package love.freebook.letter;

/**
 * What the data-binding compiler generates for the letter module: the binding variable ids that
 * its code names. The numbers are the ones the bindings test for; each screen's binding takes its
 * one variable under id 6.
 */
public class BR {
  public static final int _all = 0;

  /**
   * model and viewModel share id 6, so a binding treats either name as its one variable.
   */
  public static final int model = 6;

  public static final int viewModel = 6;
}
