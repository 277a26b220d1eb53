/*
 * Holds FAVORITE_ITEM_CONTENT, a composable lambda around MyListContentLambda.OK_CONTENT.
 */
package app.mainscreen;

import composable.ComposableLambda;

public abstract class FavoriteItemHolder {
    public static final ComposableLambda FAVORITE_ITEM_CONTENT;

    static {
        FAVORITE_ITEM_CONTENT = new ComposableLambda(1267899869, MyListContentLambda.OK_CONTENT, false);
        // A second lambda around DELETE_BUTTON_CONTENT is also constructed during class
        // initialisation.
        new ComposableLambda(1525535658, MyListContentLambda.DELETE_BUTTON_CONTENT, false);
    }
}
