/*
 * Receives fetch progress through onUpdate and failures through onError.
 */
package fetch;

public interface FetchListener {
    void onUpdate(FetchUpdate update);

    void onError(FetchError error);
}
