/*
 * Builds two shared r1.c_2 instances once, in the static initializer. Each is made from a number,
 * a GenreComposables member and false.
 */
package app.genre.ui;

public abstract class ComposableSingletonsPrimary {
    public static final r1.c_2 firstLambda;
    public static final r1.c_2 secondLambda;

    static {
        firstLambda = new r1.c_2(1900639249, GenreComposables.labelItem, false);
        secondLambda = new r1.c_2(-1633542200, GenreComposables.spacerItemOne, false);
    }

}
