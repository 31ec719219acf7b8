/*
 * Declares a four-parameter function returning R that is also a ResultCallback for R.
 */
package functions;

import callbacks.ResultCallback;

public interface FourArgFunction<P1, P2, P3, P4, R> extends ResultCallback<R> {
	R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
