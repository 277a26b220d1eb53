package app.ui.webview;

/**
 * Injector type of the activity component for WebViewActivity: ActivityMemberInjector casts the activity's
 * generated component to it before filling the activity's fields.
 */
public interface WebViewActivityInjector {
}
