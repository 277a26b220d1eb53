/*
 * Provides seven shared composable bodies for the My List screen, chosen by kind. They cover an OK
 * label, a delete button that gets a remembered action, the same fixed message shown with and
 * without a remembered action, an empty body, and two fixed screen states (favorites and browsing
 * history) rendered through y3_2.m. Each body takes a composer and change flags, skips when the
 * flags and composer allow, and returns Unit. Remembered objects are created only when their slot
 * holds ComposerDefaults.EMPTY and are then stored, so later passes reuse the same instance.
 */
package app.mainscreen;

import com.google.android.gms.internal.measurement.y3_2;

import animation.sheet.MessageHostState;
import animation.sheet.TextBlock;

import app.article.storage.BrowsingHistory;
import app.article.storage.FavoriteArticle;
import app.article.storage.MyListTab;

import app.state.Composer;
import app.state.ComposerDefaults;
import app.state.EmptyMarker;

import app.topbar.NoArgAction;
import app.topbar.SingleArgAction;

import com.ixvano.android.dmenunews.R;

import composeutil.ComposeRememberUtils;

import immutable.GenreTabsList;

import modifier.BaseModifier;

import persistent.SmallList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyListContentLambda implements Function2 {
    /**
     * Kind 0: renders the R.string.ok text with every style argument left at zero or null.
     */
    public static final MyListContentLambda OK_CONTENT = new MyListContentLambda(0);
    /**
     * Kind 1: passes a remembered NoArgAction(14) to com.bumptech.glide.f_2.g.
     */
    public static final MyListContentLambda DELETE_BUTTON_CONTENT = new MyListContentLambda(1);
    /**
     * Kind 2: passes the fixed message to y3_2.f with no action.
     */
    public static final MyListContentLambda DELETED_TOAST_CONTENT = new MyListContentLambda(2);
    /**
     * Kind 3: composes nothing beyond the skip check.
     */
    public static final MyListContentLambda EMPTY_CONTENT = new MyListContentLambda(3);
    /**
     * Kind 4: builds a favorites-tab ScreenStateSuccess and renders it.
     */
    public static final MyListContentLambda FAVORITE_LIST_CONTENT = new MyListContentLambda(4);
    /**
     * Kind 5: builds a browsing-history-tab ScreenStateSuccess and renders it.
     */
    public static final MyListContentLambda BROWSING_HISTORY_CONTENT = new MyListContentLambda(5);
    /**
     * Kind 6 (and any value above 5): passes the fixed message together with a remembered
     * NoArgAction(15).
     */
    public static final MyListContentLambda DELETE_ALERT_CONTENT = new MyListContentLambda(6);

    public final int kind;

    public MyListContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The same skip rule applies to every kind: low two flag bits equal to 2 and a
                // composer that reports it may skip.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = android.support.v4.media.session.b_2.C(R.string.ok, composer);
                    TextBlock.render(
                            stringResource,
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group keeps this remembered slot apart from other slots; it is
                    // closed before the action is used.
                    composer.startReplaceGroup(-1692667555);
                    Object objN = composer.rememberedValue();
                    // NoArgAction(14) is created only on the first composition, while the slot
                    // still reports EMPTY.
                    if (objN == ComposerDefaults.EMPTY) {
                        objN = new NoArgAction(14);
                        composer.updateRememberedValue(objN);
                    }
                    Function0 a = (Function0) objN;
                    composer.endGroup(false);
                    com.bumptech.glide.f_2.g(6, composer, a, null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // No action is passed here; the call supplies null in the action position.
                    y3_2.f("削除しました", null, composer, 6, 2);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                // There is no else branch, so a non-skipped pass emits nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Sample favorite articles
                    MyListTab tab = MyListTab.FAVORITE;
                    // Three entries are built with ids "1" to "3", each with its own title, URL
                    // and fixed long value, and nulls in the remaining positions.
                    FavoriteArticle[] favorites = new FavoriteArticle[3];
                    // Each entry takes a separate System.currentTimeMillis() reading, so the three
                    // times may differ by a few milliseconds.
                    long currentTimeMillis = System.currentTimeMillis();
                    favorites[0] = new FavoriteArticle("1", currentTimeMillis,
                            "\u30b5\u30f3\u30d7\u30eb\u30e2\u30d0\u30a4\u30eb\u3001\u65b0\u6599\u91d1\u30d7\u30e9\u30f3\u300clumio\u300d\u306e\u6a5f\u80fd\u3092\u62e1\u5145",
                            "https://example.com/1", null, 1724659200L, null);
                    long currentTimeMillis1 = System.currentTimeMillis();
                    favorites[1] = new FavoriteArticle("2", currentTimeMillis1,
                            "5G\u901a\u4fe1\u30a8\u30ea\u30a2\u304c\u5168\u56fd\u4e3b\u8981\u90fd\u5e02\u3067\u62e1\u5927",
                            "https://example.com/2", null, 1724572800L, null);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    favorites[2] = new FavoriteArticle("3", currentTimeMillis2,
                            "\u65b0\u3057\u3044\u30b9\u30de\u30fc\u30c8\u30d5\u30a9\u30f3\u30a2\u30d7\u30ea\u304c\u30ea\u30ea\u30fc\u30b9",
                            "https://example.com/3", null, 1724486400L, null);
                    // The array is turned into a GenreTabsList by com.bumptech.glide.e_2.J.
                    GenreTabsList favoriteList = com.bumptech.glide.e_2.J(favorites);
                    SmallList emptyList = SmallList.EMPTY;
                    // Arguments are tab, favorites, then history; history is left empty here.
                    ScreenStateSuccess screenState = new ScreenStateSuccess(tab, favoriteList, emptyList);
                    // Both remembered values below live inside this one replace group, which
                    // endGroup(false) closes before y3_2.m is called.
                    composer.startReplaceGroup(880667724);
                    Object objN = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    if (objN == empty) {
                        // SingleArgAction(20) is the item action given to y3_2.m; it is created
                        // only when the slot is EMPTY.
                        objN = new SingleArgAction(20);
                        composer.updateRememberedValue(objN);
                    }
                    Function1 function = (Function1) objN;
                    // The second slot is read through nextRemembered with its own key. A new
                    // MessageHostState is stored only when that read returns EMPTY.
                    Object hostState = ComposeRememberUtils.nextRemembered(880669034, composer, false);
                    if (hostState == empty) {
                        hostState = new MessageHostState();
                        composer.updateRememberedValue(hostState);
                    }
                    MessageHostState messageHostState = (MessageHostState) hostState;
                    composer.endGroup(false);
                    // The screen state, empty modifier, remembered action and message host go to
                    // y3_2.m; the other optional arguments are null.
                    y3_2.m(screenState, BaseModifier.EMPTY, function, null, null, null, null, messageHostState, composer, 12583344, 120);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Sample browsing history
                    MyListTab tab = MyListTab.BROWSING_HISTORY;
                    SmallList emptyList = SmallList.EMPTY;
                    // These three entries use ids "4" to "6" and, as above, take a separate time
                    // reading each.
                    BrowsingHistory[] history = new BrowsingHistory[3];
                    long currentTimeMillis = System.currentTimeMillis();
                    history[0] = new BrowsingHistory("4", currentTimeMillis,
                            "\u6771\u4eac\u30aa\u30ea\u30f3\u30d4\u30c3\u30af\u958b\u50ac\u307e\u3067\u3042\u30681\u5e74",
                            "https://example.com/4", null, 1724659200L, null);
                    long currentTimeMillis1 = System.currentTimeMillis();
                    history[1] = new BrowsingHistory("5", currentTimeMillis1,
                            "\u65b0\u578b\u30b3\u30ed\u30ca\u30a6\u30a4\u30eb\u30b9\u30ef\u30af\u30c1\u30f3\u63a5\u7a2e\u304c\u9032\u3080",
                            "https://example.com/5", null, 1724659200L, null);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    history[2] = new BrowsingHistory("6", currentTimeMillis2,
                            "\u6c17\u8c61\u5e81\u3001\u53f0\u98a8\u3078\u306e\u8b66\u6212\u3092\u547c\u3073\u304b\u3051",
                            "https://example.com/6", null, 1724572800L, null);
                    GenreTabsList historyList = com.bumptech.glide.e_2.J(history);
                    // Here favorites is the empty list and history is filled, the reverse of kind
                    // 4.
                    ScreenStateSuccess screenState = new ScreenStateSuccess(tab, emptyList, historyList);
                    composer.startReplaceGroup(-399124018);
                    Object objN = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    if (objN == empty) {
                        // SingleArgAction(21) is remembered here instead of 20; otherwise the flow
                        // matches kind 4.
                        objN = new SingleArgAction(21);
                        composer.updateRememberedValue(objN);
                    }
                    Function1 function = (Function1) objN;
                    // The message host is kept in its own remembered slot, so it is not shared
                    // with the one in kind 4.
                    Object hostState = ComposeRememberUtils.nextRemembered(-399122708, composer, false);
                    if (hostState == empty) {
                        hostState = new MessageHostState();
                        composer.updateRememberedValue(hostState);
                    }
                    MessageHostState messageHostState = (MessageHostState) hostState;
                    composer.endGroup(false);
                    y3_2.m(screenState, BaseModifier.EMPTY, function, null, null, null, null, messageHostState, composer, 12583344, 120);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The action is remembered in its own replace group so the same instance
                    // reaches y3_2.f on every pass.
                    composer.startReplaceGroup(-1678975376);
                    Object objN = composer.rememberedValue();
                    if (objN == ComposerDefaults.EMPTY) {
                        objN = new NoArgAction(15);
                        composer.updateRememberedValue(objN);
                    }
                    Function0 a = (Function0) objN;
                    composer.endGroup(false);
                    // Unlike kind 2, this call passes the remembered NoArgAction(15) and different
                    // flag arguments.
                    y3_2.f("削除しました", a, composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
