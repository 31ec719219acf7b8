/*
 * Carries a fetch failure with an integer code alongside the description, cause or ErrorDetails
 * passed to FetchError. The four constructors differ only in which of these they forward to the
 * superclass.
 */
package fetch;

public class FetchCodeError extends FetchError {
    private final int code;

    public FetchCodeError(int code, String description) {
        super(description);
        this.code = code;
    }

    public FetchCodeError(int code, String description, Throwable ex) {
        super(description, ex);
        this.code = code;
    }

    public FetchCodeError(int code, String description, ErrorDetails details) {
        super(description, details);
        this.code = code;
    }

    public FetchCodeError(String description, ErrorDetails details) {
        super(description, details);
        this.code = -1;
    }

    /**
     * @return the error code, or -1 when none was given.
     */
    public int getCode() {
        return code;
    }
}
