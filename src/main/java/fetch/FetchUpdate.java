package fetch;

/**
 * Progress of a fetch, handed to FetchListener.onUpdate.
 */
public class FetchUpdate {
}
