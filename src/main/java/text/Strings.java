/*
 * capacity sizes the builder from one known text plus a fixed count of extra characters. concat
 * then joins the parts in order into a builder of that size.
 */
package text;

/**
 * String joining with a capacity worked out in advance.
 */
public final class Strings {

    /** Joins the parts in a builder of the given starting capacity. */
    public static String concat(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            // A null part is appended as the four letters null, which matches how capacity counts
            // a null text.
            builder.append(part);
        }
        return builder.toString();
    }

    /** The length of the text as it prints ("null" for null) plus extra. */
    public static int capacity(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
