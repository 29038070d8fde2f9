/*
 * IllegalArgumentException subtype that carries only a message.
 */
package unnamed;

public final class RequestArgumentException extends IllegalArgumentException {
    public RequestArgumentException(String message) {
        super(message);
    }
}
