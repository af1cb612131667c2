/*
 * Declares a final class with no declared fields, methods or constructors.
 */
package app.config;

public final class EmptyHolder {

}
