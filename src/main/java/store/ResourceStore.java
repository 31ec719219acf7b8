package store;

/**
 * The store that SharedResources hands out; it is created empty.
 */
public class ResourceStore {
}
