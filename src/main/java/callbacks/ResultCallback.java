package callbacks;

/**
 * Marks a callback whose work yields a result of type R.
 */
public interface ResultCallback<R> {
}
