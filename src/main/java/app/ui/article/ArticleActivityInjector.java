package app.ui.article;

/**
 * Injector type of the activity component for ArticleActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface ArticleActivityInjector {
}
