/*
 * Replays one NewsScreenKt.ArticleScreen call with the eighteen arguments captured at
 * construction, once invoke supplies a composer. The changed value passed to invoke is read and
 * ignored. The stored changedFlags gets bit 0 set, and changedFlags2 is used as stored; both pass
 * through j1.j_2.I and are appended after the composer. Because every field is final, each replay
 * reuses the same WebView and the same state objects.
 */
package news.ui;

import android.webkit.WebView;
import app.article.BottomSheetController;
import app.article.LoadedState;
import app.state.y2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// NewsScreenKt.ArticleScreen 을 다시 호출하는 재구성(restart) 람다.
public final class WebViewContentInvoker implements Function2 {
    public final LoadedState loadedState;
    /**
     * Stored once, so the same WebView instance is handed to every replay.
     */
    public final WebView webView;
    public final y2_2 urlState;
    public final y2_2 bodyState;
    public final y2_2 titleState;
    public final s8.b_2 loadingIndicator;
    public final b10.a_2 errorHandler;
    public final BottomSheetController bottomSheet;
    public final Function2 onShare;
    public final y2_2 errorState;
    public final Function1 onLinkClick;
    public final Function1 onImageClick;
    public final Function1 onBookmark;
    public final Function0 onFontSizeChange;
    public final Function1 onRetry;
    public final Function0 onBack;
    public final x1.t_2 modifier;
    public final Function0 onClose;
    /**
     * First changed word, ORed with 1 on every replay without the field changing.
     */
    public final int changedFlags;
    /**
     * Second changed word, converted without any bit forced.
     */
    public final int changedFlags2;

    public WebViewContentInvoker(LoadedState loadedState, WebView webView, y2_2 urlState, y2_2 bodyState, y2_2 titleState, s8.b_2 loadingIndicator, b10.a_2 errorHandler, BottomSheetController bottomSheet, Function2 onShare, y2_2 errorState, Function1 onLinkClick, Function1 onImageClick, Function1 onBookmark, Function0 onFontSizeChange, Function1 onRetry, Function0 onBack, x1.t_2 modifier, Function0 onClose, int changedFlags, int changedFlags2) {
        this.loadedState = loadedState;
        this.webView = webView;
        this.urlState = urlState;
        this.bodyState = bodyState;
        this.titleState = titleState;
        this.loadingIndicator = loadingIndicator;
        this.errorHandler = errorHandler;
        this.bottomSheet = bottomSheet;
        this.onShare = onShare;
        this.errorState = errorState;
        this.onLinkClick = onLinkClick;
        this.onImageClick = onImageClick;
        this.onBookmark = onBookmark;
        this.onFontSizeChange = onFontSizeChange;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.modifier = modifier;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Throws ClassCastException unless the first argument is a j1.s_2.
        j1.s_2 composer = (j1.s_2) $composer;
        ((Number) $changed).intValue();
        int i = j1.j_2.I(this.changedFlags | 1);
        int i2 = j1.j_2.I(this.changedFlags2);
        // Unlike ContentInvokerA and ContentInvokerD, no separate defaults int follows the two
        // converted words.
        NewsScreenKt.ArticleScreen(this.loadedState, this.webView, this.urlState, this.bodyState, this.titleState, this.loadingIndicator, this.errorHandler, this.bottomSheet, this.onShare, this.errorState, this.onLinkClick, this.onImageClick, this.onBookmark, this.onFontSizeChange, this.onRetry, this.onBack, this.modifier, this.onClose, composer, i, i2);
        return Unit.INSTANCE;
    }
}
