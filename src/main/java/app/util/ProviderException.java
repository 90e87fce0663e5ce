/*
 * Unchecked exception that keeps both a message and its underlying cause.
 */
package app.util;

public final class ProviderException extends RuntimeException {
    public ProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
