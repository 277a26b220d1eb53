/*
 * A fixed analytics screen name; as a data object, its toString prints the object's name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object CategoryArticleList : ScreenName() {
    override val key: String = "category_articlelist"
}
