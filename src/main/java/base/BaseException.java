/*
 * A checked exception with only a message constructor, so callers must catch it or declare it.
 */
package base;

/**
 * The app's own checked exception, carrying a message.
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
