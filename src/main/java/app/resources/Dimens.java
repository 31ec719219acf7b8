/*
 * Holds two integer resource identifiers for dimension values as compile-time constants.
 */
package app.resources;

public final class Dimens {
	public static final int dimenFirst = 2131165459;

	public static final int dimenSecond = 2131165460;

}
