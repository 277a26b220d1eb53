/*
 * Holds two static r1.c_2 values, built once when the class loads, wrapping ITEM_CONTENT and
 * FOOTER_CONTENT.
 */
package app.edition.ads;

public abstract class EditionFilters {
    public static final r1.c_2 ascendingOrder = new r1.c_2(-1279567898, EditionContentLambda.ITEM_CONTENT, false);
    public static final r1.c_2 descendingOrder = new r1.c_2(-1254507249, EditionContentLambda.FOOTER_CONTENT, false);
}
