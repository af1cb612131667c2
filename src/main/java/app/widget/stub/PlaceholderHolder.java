/*
 * Declares an empty final class with no fields or methods.
 */
package app.widget.stub;

public final class PlaceholderHolder {

}
