/*
 * Offers one process-wide instance whose getStore creates a ResourceStore on first call and
 * returns that same store afterward.
 */
package app.resources;

import store.ResourceStore;

public class SharedResources {

    public static final SharedResources instance = new SharedResources();

    private ResourceStore store;

    private SharedResources() { }

    public ResourceStore getStore() {
    	if (store == null) {
    		store = new ResourceStore();
    	}
    	return store;
    }
}
