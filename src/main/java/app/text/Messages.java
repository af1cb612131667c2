/*
 * Joins values into strings with StringBuilder.
 */
package app.text;

/**
 * Small string builders used by the toString and error texts of the decompiled classes.
 */
public final class Messages {

    /**
     * Each part goes through append(Object), so a null becomes "null": concat("id=", 7, null)
     * gives "id=7null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Both finishers append the value and then the end marker and return the text; the passed
     * builder keeps the appended content as well.
     */
    public static String finishWithString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishWithChar(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
