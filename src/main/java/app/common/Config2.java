/*
 * Holds a single Companion instance, created when the class loads; Companion declares no members.
 */
package app.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Config2 {

  public static final Companion Companion = new Companion(null);


  /**
   * Companion object.
   */
  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {

    }
  }


}
