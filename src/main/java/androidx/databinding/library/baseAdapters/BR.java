package androidx.databinding.library.baseAdapters;

/**
 * What the data-binding compiler generates for databinding-adapters: its variable ids.
 */
public class BR {
  /**
   * Id 0 stands for every variable at once in change notifications.
   */
  public static final int _all = 0;
}
