/*
 * Builds two shared r1.c_2 instances once at class load. Each pairs a number and a
 * GenreComposables member with false.
 */
package app.genre.ui;

public abstract class ComposableSingletonsSecondary {
    public static final r1.c_2 firstLambda;
    public static final r1.c_2 secondLambda;

    static {
        firstLambda = new r1.c_2(188933426, GenreComposables.spacerItemTwo, false);
        secondLambda = new r1.c_2(-1244913608, GenreComposables.retryContent, false);
    }

}
