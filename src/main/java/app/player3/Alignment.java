/*
 * Lists three alignment values, left, center and right, carrying no data.
 */
package app.player3;

public enum Alignment {
   LEFT,
   CENTER,
   RIGHT;
}
