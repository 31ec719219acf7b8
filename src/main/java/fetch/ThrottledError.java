/*
 * Reports a throttled fetch and keeps a retry-after value; the one-argument constructor supplies a
 * default description.
 */
package fetch;

public class ThrottledError extends FetchError {
    private final long retryAfter;

    public ThrottledError(long retryAfter) {
        this("Fetch was throttled.", retryAfter);
    }

    public ThrottledError(String description, long retryAfter) {
        super(description);
        this.retryAfter = retryAfter;
    }
}
