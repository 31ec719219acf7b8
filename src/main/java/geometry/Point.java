/*
 * Holds two public mutable integer coordinates, posX and posY.
 */
package geometry;

class Point {
	public int posX;
	public int posY;
}
