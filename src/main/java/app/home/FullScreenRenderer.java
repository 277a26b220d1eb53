/*
 * Captures the 26 arguments of ConnectionUtil.renderFullScreen plus two flag words, and replays
 * them when invoked with two arguments. invoke casts the first argument to j1.s_2 and ignores the
 * second. It converts the stored flag words, passes everything on in constructor order and returns
 * Unit. All fields are final, so every invocation forwards the same values, and only the object
 * passed as the first argument can differ between calls.
 */
package app.home;

import app.imageload.ColorScheme;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import fullscreen.ConnectionUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FullScreenRenderer implements Function2 {
    public final ScreenName screenName;
    public final Function1 onItemClick;
    public final r60.b_2 footer;
    public final r60.b_2 header;
    public final boolean enabled;
    public final Function2 onSelect;
    public final Function1 formatter;
    public final boolean showSubtitle;
    public final int changedFlags;
    public final boolean visible;
    public final x1.t_2 modifier;
    public final ColorScheme colors;
    public final Function1 onMessage;
    public final j1.y2_2 dialogState;
    public final Function1 onPositionChange;
    public final Function0 onClose;
    public final int count;
    public final String subtitle;
    public final Function2 content;
    public final int changedFlags2;
    public final j1.y2_2 state;
    public final Function2 onDismiss;
    public final boolean showTitle;
    public final boolean dismissible;
    public final String tag;
    public final String title;
    public final r60.b_2 onLoad;
    public final Function2 onAction;

    /**
     * Parameter order here matches the renderFullScreen call, not the field declarations, so keep
     * the two in step when adding or moving an argument. Many neighbours share types such as
     * r60.b_2, boolean and Function1, so a swap would still compile.
     */
    public FullScreenRenderer(r60.b_2 header, r60.b_2 footer, Function2 content, j1.y2_2 state, boolean visible, j1.y2_2 dialogState, ScreenName screenName, x1.t_2 modifier, boolean showTitle, boolean showSubtitle, boolean dismissible, ColorScheme colors, Function2 onSelect, Function2 onDismiss, r60.b_2 onLoad, Function1 onItemClick, int count, Function1 formatter, Function1 onPositionChange, Function0 onClose, String title, String subtitle, boolean enabled, String tag, Function1 onMessage, Function2 onAction, int changedFlags, int changedFlags2) {
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.state = state;
        this.visible = visible;
        this.dialogState = dialogState;
        this.screenName = screenName;
        this.modifier = modifier;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.dismissible = dismissible;
        this.colors = colors;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onLoad = onLoad;
        this.onItemClick = onItemClick;
        this.count = count;
        this.formatter = formatter;
        this.onPositionChange = onPositionChange;
        this.onClose = onClose;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.tag = tag;
        this.onMessage = onMessage;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type makes this cast throw ClassCastException.
        j1.s_2 composer = (j1.s_2) obj;
        // Only the first flag word is ORed with 1; both words are converted, as in
        // ScreenContentLambda, where every word is converted.
        int $changed = j1.j_2.I(this.changedFlags | 1);
        int $changed1 = j1.j_2.I(this.changedFlags2);


        // The composer and the two converted words go last, after the 26 captured values.
        ConnectionUtil.renderFullScreen(this.header, this.footer, this.content, this.state, this.visible, this.dialogState, this.screenName, this.modifier, this.showTitle, this.showSubtitle, this.dismissible, this.colors, this.onSelect, this.onDismiss, this.onLoad, this.onItemClick, this.count, this.formatter, this.onPositionChange, this.onClose, this.title, this.subtitle, this.enabled, this.tag, this.onMessage, this.onAction, composer, $changed, $changed1);
        return Unit.INSTANCE;
    }
}
