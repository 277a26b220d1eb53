/*
 * Six shared instances select, by kind, one two-argument callback that takes the composer from o
 * and an int flag word from o1, and returns Unit. Kinds 0 and 3 do nothing beyond the flag check.
 * Kinds 1 and 2 set up a node and pass fixed sample data with remembered PreviewAction and
 * PreviewConsumer callbacks to ArticleDetailScreens. Kind 4 passes the ic_close drawable in the
 * theme's icon color to g1.e1_2.b. Any other kind shows the article_cp_list string in the
 * sectionTitle style. Each remembered value is created only when the slot read holds the j1.n_2.a
 * marker, and it is stored with k0.
 */
package news.ui

import articledetail.ArticleDetailSingletons
import articledetail.ArticleState
import articledetail.LayoutState
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import detailscreen.ArticleDetailScreens
import display.DisplayMode
import app.tabs2.CategoryId
import app.tabs2.MediaId
import app.tabs2.Photo
import app.ranking.Media
import model.Article
import model.ArticleDetail
import model.ArticleKind
import model.Timestamp
import model.Title
import model.TitleType
import previews.PreviewAction
import previews.PreviewConsumer
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals

/**
 * Any kind outside 0 to 4, including a negative one, falls into the else branch and shows the
 * content provider list title.
 */
class NewsScreenLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as j1.s_2
                // (flags and 3) == 2 holds for 2 or 6 but not for 0 or 3. Only then is
                // composer.C() checked, and when it returns true just composer.T() runs.
                if (((o1 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                }
            }
            // Preview of the article detail layout
            1 -> {
                val composer = o as j1.s_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val measurePolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = x1.a_2.c(composer, x1.q_2.d)
                    val constructor = x2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, measurePolicy, x2.g_2.g)
                    j1.j_2.F(composer, localMap, x2.g_2.f)
                    j1.j_2.x(composer, hashCode, x2.g_2.j)
                    j1.j_2.B(composer, x2.g_2.k)
                    j1.j_2.F(composer, modifier, x2.g_2.d)
                    // Unlike the callbacks below, ArticleDetailLayout(15) and the LayoutState are
                    // built anew on every pass and are never remembered.
                    val layout = ArticleDetailLayout(15)
                    val layoutState = LayoutState(layout, null)
                    composer.Z(638597153)
                    var backAction = composer.N()
                    val empty = j1.n_2.a
                    // PreviewAction(3) is created only when N() returns the marker and is stored
                    // with k0, so later passes get back the same object.
                    if (backAction === empty) {
                        backAction = PreviewAction(3)
                        composer.k0(backAction)
                    }
                    val onBackClick = backAction as Function0<*>
                    // sy.a_2.e takes the next fixed key and false, and its result is compared to
                    // the same marker. A PreviewAction(4) is stored when they match.
                    var menuAction = sy.a_2.e(638598401, composer, false)
                    if (menuAction === empty) {
                        menuAction = PreviewAction(4)
                        composer.k0(menuAction)
                    }
                    val onMenuClick = menuAction as Function0<*>
                    composer.p(false)
                    // layoutState and the shared ArticleDetailSingletons.content go in with the
                    // two remembered callbacks; the remaining slots get null or false.
                    ArticleDetailScreens.LayoutScreen(
                        layoutState, ArticleDetailSingletons.content, onBackClick, onMenuClick, null, null, null,
                        false, false, null, null, composer, 3504, 0, 4080
                    )
                    composer.p(true)
                }
            }
            // Preview of an article with sample data
            2 -> {
                val composer = o as j1.s_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val measurePolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = x1.a_2.c(composer, x1.q_2.d)
                    val constructor = x2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, measurePolicy, x2.g_2.g)
                    j1.j_2.F(composer, localMap, x2.g_2.f)
                    j1.j_2.x(composer, hashCode, x2.g_2.j)
                    j1.j_2.B(composer, x2.g_2.k)
                    j1.j_2.F(composer, modifier, x2.g_2.d)
                    // The value 100 is passed as both Photo size arguments.
                    val imageSize: Int? = 100
                    // The two Z calls here are matched by the two p(false) calls right after the
                    // state is read.
                    composer.Z(1523075820)
                    composer.Z(-1409694322)
                    var remembered = composer.N()
                    val empty = j1.n_2.a
                    // The whole sample ArticleState is built only when the slot holds the marker.
                    // So publishedAt keeps the time of the first pass and does not change on later
                    // passes.
                    if (remembered === empty) {
                        val layout = ArticleDetailLayout(15)
                        // The publish time is the current wall-clock time in milliseconds at the
                        // moment the state is first built.
                        val currentTimeMillis = System.currentTimeMillis()
                        val publishedAt = Timestamp(currentTimeMillis)
                        val category = CategoryId("cat-1")
                        val title = Title(
                            "\u30d7\u30ec\u30d3\u30e5\u30fc\u8a18\u4e8b\u30bf\u30a4\u30c8\u30eb",
                            TitleType.DEFAULT
                        )
                        val mediaId = MediaId("media-1")
                        val photo = Photo(
                            "photo-1", imageSize, imageSize, "https://placehold.jp/150x150.png",
                            "\u30b5\u30f3\u30d7\u30eb\u753b\u50cf"
                        )
                        val media = Media(
                            mediaId, "\u30d7\u30ec\u30d3\u30e5\u30fc\u30e1\u30c7\u30a3\u30a2",
                            "\u30e1\u30c7\u30a3\u30a2\u306e\u6982\u8981", photo, null
                        )
                        val article = Article(
                            "layout-1", "preview-1", "https://example.com", publishedAt, category, title, media,
                            emptyList(), null, "<p>\u672c\u6587</p>", null, ArticleKind.DEFAULT, null, null, null
                        )
                        val detail = ArticleDetail(article, null, null, emptyList())
                        // pageSize 30 is the last ArticleState argument. PagedItemsCollector uses
                        // an ArticleState's pageSize as the length of the window it reads.
                        val pageSize: Int? = 30
                        val state = ArticleState(
                            layout, null, detail, DisplayMode.NORMAL, null, 3, false, false, false, false, false,
                            null, 0, pageSize
                        )
                        remembered = state
                        composer.k0(state)
                    }
                    // The cast holds because the slot is either the state stored just above or one
                    // stored on an earlier pass.
                    val state = remembered as ArticleState
                    composer.p(false)
                    composer.p(false)
                    composer.Z(-1733131069)
                    var closeAction = composer.N()
                    if (closeAction === empty) {
                        // PreviewAction(5) is remembered the same way as the callbacks in kind 1
                        // and becomes the close callback.
                        closeAction = PreviewAction(5)
                        composer.k0(closeAction)
                    }
                    val onClose = closeAction as Function0<*>
                    var changeAction = sy.a_2.e(-1733129693, composer, false)
                    if (changeAction === empty) {
                        // The change callback is a PreviewConsumer(15), remembered under its own
                        // key and cast to Function1.
                        changeAction = PreviewConsumer(15)
                        composer.k0(changeAction)
                    }
                    val onChange = changeAction as Function1<*, *>
                    composer.p(false)
                    ArticleDetailScreens.ArticleScreen(state, onClose, onChange, null, composer, 432)
                    composer.p(true)
                }
            }
            3 -> {
                val composer = o as j1.s_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                }
            }
            // Close icon
            4 -> {
                val composer = o as j1.s_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // ic_close is loaded through b80.g_2.L, and the tint comes from the
                    // LocalColors icon color.
                    g1.e1_2.b(
                        b80.g_2.L(R.drawable.ic_close, 6, composer), null, null,
                        (composer.j(ThemeLocals.LocalColors) as AppColors).icon(), composer, 48, 4
                    )
                }
            }
            // Title text of the content provider list
            else -> {
                val composer = o as j1.s_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The text comes from the article_cp_list resource. The color is the theme
                    // text color and the style is the typography's sectionTitle; every other
                    // argument is left at zero or null.
                    val s = android.support.v4.media.session.b_2.C(R.string.article_cp_list, composer)
                    val style = (composer.j(ThemeLocals.LocalTypography) as AppTypography).sectionTitle
                    g1.f6_2.b(
                        s, null, (composer.j(ThemeLocals.LocalColors) as AppColors).text(), 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066
                    )
                }
            }
        }
        return Unit
    }

    companion object {
        /**
         * EMPTY and EMPTY_SLOT behave the same, since kinds 0 and 3 only run the flag check.
         */
        @JvmField
        val EMPTY = NewsScreenLambda(0)

        @JvmField
        val LAYOUT_PREVIEW = NewsScreenLambda(1)

        @JvmField
        val ARTICLE_PREVIEW = NewsScreenLambda(2)

        @JvmField
        val EMPTY_SLOT = NewsScreenLambda(3)

        @JvmField
        val CLOSE_ICON = NewsScreenLambda(4)

        @JvmField
        val CP_LIST_TITLE = NewsScreenLambda(5)
    }
}
