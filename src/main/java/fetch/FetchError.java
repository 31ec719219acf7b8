/*
 * An exception that carries a fetch failure's description and, optionally, the throwable behind
 * it.
 */
package fetch;

/**
 * Failure of a fetch, handed to FetchListener.onError.
 */
public class FetchError extends Exception {
    public FetchError(String description) {
        super(description);
    }

    public FetchError(String description, Throwable cause) {
        super(description, cause);
    }

    public FetchError(String description, ErrorDetails details) {
        super(description);
    }
}
