/*
 * Builds four composable lambdas once, when the class is initialized. Each one comes from a fixed
 * integer key and a ComposePreviews constant, with false as the third argument. Only the first
 * one, built from CloseIcon, is kept, in the public topBarLambda field.
 */
package app.tabs3;

import app.compose.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda topBarLambda;

    static {
        ComposePreviews closeIcon = ComposePreviews.CloseIcon;
        topBarLambda = new ComposableLambda(-1816667219, closeIcon, false);
        ComposePreviews topicsLinkButton = ComposePreviews.TopicsLinkButton;
        new ComposableLambda(-1884834946, topicsLinkButton, false);
        ComposePreviews categoryChipList = ComposePreviews.CategoryChipList;
        new ComposableLambda(1975962890, categoryChipList, false);
        ComposePreviews divider = ComposePreviews.Divider;
        new ComposableLambda(-618335960, divider, false);
    }
}
