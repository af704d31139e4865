/*
 * Application error type that passes its message unchanged to BaseException.
 */
package app.error;

import base.BaseException;

public class AppException extends BaseException {
    public AppException(String message) {
        super(message);
    }
}
