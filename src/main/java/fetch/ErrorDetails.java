package fetch;

/**
 * Further details that may come with a FetchError.
 */
public class ErrorDetails {
}
