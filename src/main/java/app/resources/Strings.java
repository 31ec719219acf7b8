/*
 * Holds four string resource identifiers as public static final int constants.
 */
package app.resources;

public final class Strings {
	public static final int firstString = 2131820774;

	public static final int secondString = 2131820775;

	public static final int thirdString = 2131820776;

	public static final int fourthString = 2131820778;

}
