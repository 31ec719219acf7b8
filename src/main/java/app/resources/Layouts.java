/*
 * Holds four layout resource identifiers as public static final int constants.
 */
package app.resources;

public final class Layouts {
	public static final int firstLayout = 2131427465;

	public static final int secondLayout = 2131427466;

	public static final int thirdLayout = 2131427467;

	public static final int fourthLayout = 2131427471;

}
